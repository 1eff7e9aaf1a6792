/*
 * Wraps one of many unrelated delegates in a single class, with the int kind recording which one
 * it holds. Each secondary constructor stores its argument, or an object built from it, in
 * delegate and fixes kind. Each member then casts delegate back to the type it expects. A member
 * therefore works only on a holder built by the matching constructor: getHomeFeed needs a HomeApi
 * holder, fetchFeedPage a GetChannelUseCase holder, markAnnouncementsAsSeen an L4.s_2 holder, and
 * the d/f/k/o members a T4.g_2 holder. The remote paths turn every failure into
 * ErrorState(GenericError).
 */
package app.adapter

import Hv.a
import Hv.b
import Hv.j
import Ur.a
import app.assignment.data.RemoteDataSource
import app.home.api.HomeApi
import app.home.model.CombinedFeedItem
import app.home.model.HomeEvent
import app.home.model.HomeFeed
import app.home.model.HomeMenu
import app.home.model.HomeMeta
import app.state.DataState
import app.state.ErrorState
import app.state.GenericError
import app.state.SuccessState
import app.state.isSuccessful
import app.subscriptions.GetChannelUseCase
import app.ui.showSnackbar
import app.ui.showSnackbarRes
import app.util.orFalse
import app.util.parseZonedDateTime
import app.util.toLongOrZero
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.media.home.provider.repository.remote.api.models.HomeSectionResponse
import com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.ViewAssignmentFragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.getstream.chat.android.models.DraftMessage
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.QueryDraftsResult
import io.getstream.chat.android.models.querysort.QuerySorter
import java.io.IOException
import java.io.StringWriter
import java.util.UUID
import z.C_2
import z.D_2
import z.t_2
import z.u_2
import z.y0_2

// Holds one of several delegates; [kind] tells which one the members work with.
class MultiTypeHolder(val kind: Int) : MultiTypeSource, NotificationSink, ContentBridge, y0_2, ChatSyncHost {
	/**
	 * Read through unchecked casts, so calling a member on a holder of a different kind fails with
	 * a ClassCastException at the cast.
	 */
	var delegate: Any? = null

	/**
	 * For callers that choose kind themselves; the value's type must match whatever members will
	 * cast it to.
	 */
	constructor(value: Any?, kind: Int) : this(kind) {
		delegate = value
	}

	constructor(eventMetaDeserializer: EventMetaDeserializer) : this(2) {
		delegate = eventMetaDeserializer
	}

	constructor(remote: RemoteDataSource) : this(11) {
		delegate = remote
	}

	constructor(workManager: L4.s_2) : this(1) {
		delegate = workManager
	}

	constructor(homeApi: HomeApi) : this(0) {
		delegate = homeApi
	}

	constructor(remote: GetChannelUseCase) : this(13) {
		delegate = remote
	}

	constructor(density: s1.c_2) : this(15) {
		val calculator = Y.a_2()
		calculator.A = y.U_2.a
		// Scales the deceleration by the screen density.
		calculator.B = density.density * 386.0878f * 160.0f * 0.84f
		delegate = calculator
	}

	constructor(messageRepository: Ro.w_2) : this(24) {
		delegate = messageRepository
	}

	// Builds one row of arcs for every segment between two consecutive time points.
	constructor(modes: IntArray, timePoints: FloatArray, points: Array<FloatArray>) : this(16) {
		// With n time points there are n - 1 segments, so three time points give two rows of arcs.
		val arcCount = timePoints.size - 1
		val arcs = arrayOfNulls<Array<u_2?>>(arcCount)
		// upDown carries over between segments, so each mode-3 segment flips the previous
		// direction: modes [1, 3, 3] give modes 1, 2, 1. Codes 0, 4 and 5 set mode without
		// touching upDown, and any other code keeps the previous segment's mode.
		var upDown = 1
		var mode = 1
		for (i in 0 until arcCount) {
			when (modes[i]) {
				0 -> mode = 3
				1 -> {
					upDown = 1
					mode = upDown
				}
				2 -> {
					upDown = 2
					mode = upDown
				}
				3 -> {
					upDown = if (upDown == 1) 2 else 1
					mode = upDown
				}
				4 -> mode = 4
				5 -> mode = 5
			}
			val start = points[i]
			val end = points[i + 1]
			val startTime = timePoints[i]
			val endTime = timePoints[i + 1]
			// Points are read as coordinate pairs: a 4-element start gives two items, reading
			// offsets 0–1 and 2–3 of both start and end.
			val itemNumber = start.size / 2 + start.size % 2
			val items = arrayOfNulls<u_2>(itemNumber)
			var itemsIndex = 0
			while (itemsIndex < itemNumber) {
				val offset = itemsIndex * 2
				items[itemsIndex] = u_2(mode, startTime, endTime, start[offset], start[offset + 1], end[offset], end[offset + 1])
				itemsIndex++
			}
			arcs[i] = items
		}
		delegate = arcs
	}

	constructor(uuid: UUID, version: Int, data: ByteArray?, keyIds: Array<UUID>?) : this(10) {
		delegate = uuid
	}

	constructor(dampingRatio: Float, stiffness: Float, threshold: t_2?) : this(20) {
		// With a threshold, each element gets its own D_2; without one, a single D_2 with a fixed
		// 0.01 threshold is used. Both are wrapped in T4.g_2.
		delegate = T4.g_2(
			if (threshold != null) {
				MultiTypeHolder(threshold, dampingRatio, stiffness)
			} else {
				MultiTypeHolder(dampingRatio, stiffness)
			}
		)
	}

	constructor(threshold: t_2, dampingRatio: Float, stiffness: Float) : this(17) {
		// threshold.b() gives the array length, and element i takes threshold.a(i) as its own
		// threshold.
		delegate = Array(threshold.b()) { i -> D_2(dampingRatio, stiffness, threshold.a(i)) }
	}

	constructor(dampingRatio: Float, stiffness: Float) : this(18) {
		delegate = D_2(dampingRatio, stiffness, 0.01f)
	}

	override fun then(taskCheck: Task<*>): Any {
        // Applies only when both k() and i() are false and the task's f() exception is an
        // ApiException. Codes 43001–43003 and 17 request the app set ID info again from the
        // wrapped client, 43000 and 15 become failed tasks with the messages shown, and any other
        // code or exception passes the task through unchanged.
        if (!taskCheck.k() && !taskCheck.i()) {
            val tCheckEx = taskCheck.f()
            if (tCheckEx is ApiException) {
                val code1 = tCheckEx.A.A
                return if (code1 == 43001 || code1 == 43002 || code1 == 43003 || code1 == 17) {
                    ((delegate as T4.d_2).B as tj.e_2).getAppSetIdInfo()
                } else if (code1 == 43000) {
                    Tasks.c(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                } else if (code1 == 15) {
                    Tasks.c(Exception("The operation to get app set ID timed out. Please try again later."))
                } else taskCheck

            } else return taskCheck
        }
        return taskCheck
    }

	override fun a(): Boolean = false

	override fun onQuestionClick(questionText: String) {
		// Kind 21 routes to SubmitAssignmentFragment; every other kind assumes
		// ViewAssignmentFragment.
		when (kind) {
			21 -> (delegate as SubmitAssignmentFragment).viewModel.selectQuestion(questionText)
			else -> (delegate as ViewAssignmentFragment).viewModel.selectQuestion(questionText)
		}
	}

	override fun get(): Any = (delegate as StringResourceProvider).value

	/**
	 * Forwards to the T4.g_2 created by the damping/stiffness constructor, so only kind-20 holders
	 * support this or f, k and o.
	 */
	override fun d(start: t_2, end: t_2, velocity: t_2): Long = (delegate as T4.g_2).d(start, end, velocity)

	fun encode(value: Any?): String {
		val writer = StringWriter()
		try {
			val encoder = delegate as tl.d_2
			// A fresh context is built on each call from the encoder's four settings, writing into
			// the in-memory writer.
			val context = tl.e_2(writer, encoder.a, encoder.b, encoder.c, encoder.d)
			context.h(value)
			context.j()
			// Flushing before toString makes sure buffered output reaches the writer. On
			// IOException, whatever was written so far is returned.
			context.b.flush()
		} catch (e: IOException) {
			// Ignored: the writer is in memory.
		}
		return writer.toString()
	}

	override fun f(time: Long, start: t_2, end: t_2, velocity: t_2): t_2 = (delegate as T4.g_2).f(time, start, end, velocity)

	override fun onAttachmentLoaded(url: String) {
		val fragment = delegate as ThreadInfoFragment
		fragment.attachmentsAdapter.markLoaded(url)
		// binding!! requires the fragment's view to still exist when the callback arrives.
		val root = fragment.binding!!.root
		val string = fragment.r().getString(2132017401)
		showSnackbar(root, string, false, 14)
	}

	/**
	 * Kind 17 picks the per-element animation, kind 18 returns the same D_2 for every index, and
	 * any other kind casts delegate to C_2 directly.
	 */
	fun animationAt(index: Int): C_2 = when (kind) {
		17 -> (delegate as Array<D_2>)[index]
		18 -> delegate as D_2
		else -> delegate as C_2
	}

	// Maps the home section response to the home feed model.
	suspend fun getHomeFeed(id: Long): DataState {
		// Any exception from the call becomes GenericError, as do a false j() on the response's a
		// and a null body.
		val response = try {
			(delegate as HomeApi).getHomeSection(id)
		} catch (e: Exception) {
			return ErrorState(GenericError)
		}
		if (!response.a.j()) {
			return ErrorState(GenericError)
		}
		val body = response.b as HomeSectionResponse? ?: return ErrorState(GenericError)
		// Missing lists become empty lists, missing strings become "", ids fall back through
		// toLongOrZero, and absent dates stay null.
		val events = body.home?.events?.map { event ->
			HomeEvent(
				event.id.toLongOrZero(),
				event.title ?: "",
				event.venue ?: "",
				event.allDay.orFalse(),
				event.startAt?.let { parseZonedDateTime(it) },
				event.endAt?.let { parseZonedDateTime(it) },
				event.customSectionId.toLongOrZero(),
			)
		} ?: emptyList()
		val combinedFeed = body.home?.combinedFeed?.map { item ->
			CombinedFeedItem(
				item.id.toLongOrZero(),
				item.title ?: "",
				item.content ?: "",
				item.contentText ?: "",
				item.status ?: "",
				item.timeAgo ?: "",
				item.author ?: "",
				item.authorAvatar ?: "",
				item.coverImage ?: "",
				item.link ?: "",
				item.source ?: "",
				item.galleryImages ?: emptyList(),
				item.imageLarge ?: "",
			)
		} ?: emptyList()
		val menus = body.home?.menus?.map { menu ->
			HomeMenu(menu.breakfast ?: "", menu.lunch ?: "", menu.dinner ?: "")
		} ?: emptyList()
		val meta = HomeMeta(body.meta?.logoUrl ?: "")
		return SuccessState(HomeFeed(combinedFeed, events, menus, meta))
	}

	suspend fun fetchFeedPage(id: Long, lastId: Long?, page: Int?, perPage: Int?): DataState {
		// A failed state is replaced by GenericError, dropping its detail; a successful state is
		// returned as is.
		val chat = (delegate as GetChannelUseCase).getChannel(id, lastId, page, perPage)
		if (!chat.isSuccessful()) {
            return ErrorState(GenericError)
        }
        return chat
	}

	override fun k(start: t_2, end: t_2, velocity: t_2): t_2 = (delegate as T4.g_2).k(start, end, velocity)

	override fun onAttachmentError(message: String) {
        val fragment = delegate as ThreadInfoFragment
        // Marks the fragment's current attachmentUrl as failed, not anything derived from message.
        fragment.attachmentsAdapter.markFailed(fragment.attachmentUrl)
        val root = fragment.binding!!.root
        showSnackbarRes(root, 2132017429, true, 124)
    }

    fun markAnnouncementsAsSeen(announcementIds: List<Int>) {
        // The ids are packed as an array under the "announcementIds" key so the worker can read
        // them from its input data.
        val pair = "announcementIds" to announcementIds.toTypedArray()
        val dataBuilder = B2.e_2(3)
        dataBuilder.h(pair.second, pair.first)
        val data = dataBuilder.d()
        val requestBuilder = gs.c_2(MarkAnnouncementsAsSeenWorker::class.java)
        (requestBuilder.C as T4.o_2).e = data
        val work = requestBuilder.v()
        (delegate as L4.s_2).a(work)
    }

	override fun o(time: Long, start: t_2, end: t_2, velocity: t_2): t_2 = (delegate as T4.g_2).o(time, start, end, velocity)

    suspend fun saveDrafts(
        result: Ur.g_2<QueryDraftsResult>,
        filter: FilterObject,
        limit: Int,
        next: String?,
        sort: QuerySorter<DraftMessage>,
    ) {
        // Only an Ur.f_2 result is stored, one draft at a time through the repository's F.H. An
        // Ur.e_2 result does nothing.
        when (result) {
            is Ur.f_2 -> for (draft in (result.a as QueryDraftsResult).drafts) {
                (delegate as Ro.w_2).F.H(draft)
            }
            is Ur.e_2 -> {}
        }
    }
}
