/*
 * Runs one of many unrelated small bodies chosen by the integer label, first casting receiver to
 * whatever type that branch expects, so a receiver of the wrong type fails with
 * ClassCastException. Each branch returns its own value, and branches run only for their side
 * effects return Unit. Apart from the two constructor values, the only state touched belongs to
 * the receiver itself. The two longest branches turn image data into a drawable result: one
 * decodes a still bitmap with EXIF orientation and sampling, the other decodes a GIF.
 */
package Td

import Ap.Z_2
import Bj.GetChannelUseCase
import Mr.ParticipantsState
import Ob.Paging2Source
import Y9.ActionHandler
import a4.O_2
import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import com.branelor.auth.login.ui.LanguageSelectionFragment
import com.branelor.auth.login.ui.TranslationsOnboardingDialogFragment
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.global.messages.ui.media.MediaFilesDisplayFragment
import com.branelor.global.messages.ui.media.MediaFilesListFragment
import com.branelor.global.messages.ui.media.MediaGalleryFragment
import com.branelor.global.messages.ui.media.MediaListFragment
import com.branelor.global.messages.ui.models.BranelorAttachment
import com.branelor.media.formsv2.details.FormV2DetailsFragment
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.measurement.x1_2
import java.util.concurrent.Callable
import yu.G_2

/**
 * Runs one of several small lambda bodies on [receiver], chosen by [label].
 */
class LambdaDispatcher(val receiver: Any?, val label: Int) : () -> Any? {
	override fun invoke(): Any? {
		// Any label that has no branch of its own, including negative values and values above 28,
		// falls through to the else branch.
		return when (label) {
			0 -> {
				val factory = (receiver as ThreadInfoState).pagingSourceFactory
				// The new source is stored in factory.pagingSource and also returned, so the
				// caller and the factory hold the same instance.
				Paging2Source(
					factory.getGroupDetailsUseCase,
					factory.getAddMembersItemsUseCase,
					factory.organizationLocationProvider,
					factory.generalTabLabel,
					factory.allTabLabel
				).also { factory.pagingSource = it }
			}
			1 -> {
				val span = (receiver as Vh.SpanRecord).span
				"Span ${span.name} finished but duration already set; dropped spanId:${span.spanId} traceid:${span.traceId}"
			}
			2 -> "Trace ${(receiver as Vh.Trace).id} write ignored: isWritten already true"
			3 -> {
				val host = receiver as Vr.CoroutineHost
				G_2.f(host.scope, null, Vr.CoroutineHostJob(host, null), 3)
			}
			4 -> receiver as Vr.Dependency
			// 5: its lines stand in app/messages/contacts/QuickContactsCallbacks.kt (the quick contacts page's back, QuickContactsBack).
			6 -> w1_2.S(receiver as Pair<*, *>)
			7 -> {
				val builder = fv.l_2()
				val context = (receiver as X4.m_2).a
				// The 0.2 default drops to 0.15 only when the system reports a low-RAM device; any
				// exception in the lookup, including the !! on a null service, leaves 0.2.
				var percent = 0.2
				try {
					val activityManager = context.getSystemService(ActivityManager::class.java)!!
					if (activityManager.isLowRamDevice) {
						percent = 0.15
					}
				} catch (e: Exception) {
				}
				builder.z(percent, context)
				builder.q()
			}
			8 -> {
				w1_2.A(receiver as MediaFilesDisplayFragment).f()
				Unit
			}
			9 -> {
				w1_2.A(receiver as MediaFilesListFragment).f()
				Unit
			}
			10 -> {
				w1_2.A(receiver as MediaGalleryFragment).f()
				Unit
			}
			11 -> {
				// A null array passes null to parse rather than a size of zero.
				G2.PrivacyParser.parse((receiver as Array<BranelorAttachment>?)?.size)
			}
			12 -> {
				(receiver as L.ValueProvider).provide()
			}
			13 -> {
				w1_2.A(receiver as MediaListFragment).f()
				Unit
			}
			14 -> {
				(receiver as PermissionEmbedded).setVisibility(8)
				Unit
			}
			15 -> {
				Js.z_2.K0(receiver as List<*>) is ParticipantsState
			}
			16 -> {
				val state = receiver as Lr.ComposerState
				(!ou.q_2.H(state.text) || !state.items.isEmpty()) && state.pendingItems.isEmpty()
			}
			17 -> {
				val formV2DetailsFragment = receiver as FormV2DetailsFragment
				formV2DetailsFragment.e0().g()
				x1_2.l(formV2DetailsFragment).f()
				Unit
			}
			18 -> {
				(receiver as Runnable).run()
				Unit
			}
			19 -> (receiver as Callable<*>).call()
			20 -> {
				val statement = receiver as L3.g_2
				val sql = statement.b()
				val database = statement.b as O_2
				database.a()
				database.b()
				database.k().u0().E(sql)
			}
			21 -> {
				// Decodes the bitmap, applying EXIF orientation and sampling/scaling to the requested size.
				val options = BitmapFactory.Options()
				val decoder = receiver as a5.d_2
				val exceptionSource = Hv.x_2(decoder.a.source())
				val source = qv.b_2.c(exceptionSource)
				// This pass only fills outWidth, outHeight, outMimeType and outConfig without
				// allocating pixels, so the sizing below can be planned before the real decode.
				options.inJustDecodeBounds = true
				BitmapFactory.decodeStream(Bs.b_2(source.peek(), 4), null, options)
				(exceptionSource.C as Exception?)?.let { throw it }
				options.inJustDecodeBounds = false

				val outMimeType = options.outMimeType
				// When decoder.d.a is 0, EXIF is read only for JPEG, WebP, HEIC and HEIF; any
				// other value reads it for every type.
				val supportsExif = when (decoder.d.a) {
					0 -> outMimeType != null && (outMimeType == "image/jpeg"
							|| outMimeType == "image/webp"
							|| outMimeType == "image/heic"
							|| outMimeType == "image/heif")
					else -> true
				}
				val exifData = if (supportsExif) {
					val exif = p2.g_2(a5.l_2(Bs.b_2(source.peek(), 4)))
					val orientation = exif.c(1)
					// EXIF orientations 2, 4, 5 and 7 mirror the image, and 4, 5 and 7 also rotate
					// it; for example, 7 gives flipped=true with 90 degrees.
					val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
					val rotationDegrees = when (exif.c(1)) {
						3, 4 -> 180
						5, 8 -> 270
						6, 7 -> 90
						else -> 0
					}
					a5.k_2(rotationDegrees, flipped)
				} else {
					a5.k_2.c
				}
				(exceptionSource.C as Exception?)?.let { throw it }

				options.inMutable = false
				val requestOptions = decoder.b
				if (p5.i_2.b(requestOptions) != null) {
					options.inPreferredColorSpace = X4.o_2.e(requestOptions, p5.i_2.c) as ColorSpace?
				}
				options.inPremultiplied = X4.o_2.e(requestOptions, p5.i_2.d) as Boolean
				var config = X4.o_2.e(requestOptions, p5.i_2.b) as Bitmap.Config?
				val rotation = exifData.b
				val flip = exifData.a
				// A flipped or rotated image is redrawn onto a new bitmap later, so a null config,
				// or one for which lq.a_2.c holds, is replaced by ARGB_8888.
				if ((flip || rotation > 0) && (config == null || lq.a_2.c(config))) {
					config = Bitmap.Config.ARGB_8888
				}
				if ((X4.o_2.e(requestOptions, p5.i_2.g) as Boolean) && config == Bitmap.Config.ARGB_8888
					&& options.outMimeType == "image/jpeg"
				) {
					// JPEG carries no alpha, so when the p5.i_2.g flag is set an ARGB_8888 request
					// is narrowed to RGB_565.
					config = Bitmap.Config.RGB_565
				}
				val outConfig = options.outConfig
				options.inPreferredConfig =
					if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16
					else config

				val outWidth = options.outWidth
				val outHeight = options.outHeight
				if (outWidth > 0 && outHeight > 0) {
					// For 90 or 270 degrees the target size applies to the rotated image, so a
					// 4000x3000 source is sized as 3000x4000.
					val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
					val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
					val maxSize = X4.o_2.e(requestOptions, p5.h_2.b) as q5.i_2
					val size = requestOptions.b
					val scale = requestOptions.c
					val dstSize = Z_2.y(srcWidth, srcHeight, size, scale, maxSize)
					// Z_2.y packs both dimensions into one Long, with the width in the high 32
					// bits and the height in the low 32 bits.
					val dstWidth = (dstSize shr 32).toInt()
					val dstHeight = (dstSize and 0xffffffffL).toInt()
					val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
					val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
					// For example, a 4000x3000 source with a 1000x1000 target gives ratios 4 and
					// 3, so highestOneBit gives 4 and 2; ordinal 0 picks 2 and ordinal 1 picks 4.
					var sampleSize = when (scale.ordinal) {
						0 -> Math.min(widthSampleSize, heightSampleSize)
						1 -> Math.max(widthSampleSize, heightSampleSize)
						else -> throw NoWhenBranchMatchedException()
					}
					if (sampleSize < 1) {
						sampleSize = 1
					}
					options.inSampleSize = sampleSize
					val sample = sampleSize.toDouble()
					val widthScale = dstWidth / (srcWidth / sample)
					val heightScale = dstHeight / (srcHeight / sample)
					// Continuing the example with a sample size of 2, the decoded size is
					// 2000x1500, giving scales 0.5 and 0.667; ordinal 0 takes 0.667, so the result
					// is about 1333x1000.
					var scaleFactor = when (scale.ordinal) {
						0 -> Math.max(widthScale, heightScale)
						1 -> Math.min(widthScale, heightScale)
						else -> throw NoWhenBranchMatchedException()
					}
					// INEXACT requests never upscale, so any factor above 1.0 is capped.
					if (requestOptions.d == q5.d_2.INEXACT && scaleFactor > 1.0) {
						scaleFactor = 1.0
					}
					val unscaled = scaleFactor == 1.0
					options.inScaled = !unscaled
					// BitmapFactory scales by inTargetDensity/inDensity, so one side is fixed at
					// Int.MAX_VALUE and the other is derived from the factor to keep that ratio as
					// precise as possible.
					if (!unscaled) {
						if (scaleFactor > 1.0) {
							options.inDensity = at.a_2.O(Int.MAX_VALUE / scaleFactor)
							options.inTargetDensity = Int.MAX_VALUE
						} else {
							options.inDensity = Int.MAX_VALUE
							options.inTargetDensity = at.a_2.O(Int.MAX_VALUE * scaleFactor)
						}
					}
				} else {
					// If the bounds are unknown, the image is decoded at full size with no density
					// scaling.
					options.inSampleSize = 1
					options.inScaled = false
				}

				val decodedBitmap = source.use { BitmapFactory.decodeStream(Bs.b_2(it, 4), null, options) }
				(exceptionSource.C as Exception?)?.let { throw it }
				if (decodedBitmap == null) {
					throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
				}
				var bitmap: Bitmap = decodedBitmap
				val context = requestOptions.a
				// Setting the bitmap's density to the display density means the BitmapDrawable
				// does not rescale it again.
				bitmap.density = context.resources.displayMetrics.densityDpi

				if (flip || rotation > 0) {
					val matrix = Matrix()
					// The image is mirrored first and then rotated, both about its centre; mapping
					// the bounds shows how far the result left the origin, and the translate moves
					// it back.
					val px = bitmap.width / 2.0f
					val py = bitmap.height / 2.0f
					if (flip) {
						matrix.postScale(-1.0f, 1.0f, px, py)
					}
					if (rotation > 0) {
						matrix.postRotate(rotation.toFloat(), px, py)
					}
					val mappedRect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
					matrix.mapRect(mappedRect)
					val left = mappedRect.left
					if (left != 0.0f || mappedRect.top != 0.0f) {
						matrix.postTranslate(-left, -mappedRect.top)
					}
					// The output canvas swaps width and height for quarter turns.
					val bitmap2 = if (rotation != 90 && rotation != 270) {
						Bitmap.createBitmap(
							bitmap.width,
							bitmap.height,
							bitmap.config ?: Bitmap.Config.ARGB_8888
						)
					} else {
						Bitmap.createBitmap(
							bitmap.height,
							bitmap.width,
							bitmap.config ?: Bitmap.Config.ARGB_8888
						)
					}
					Canvas(bitmap2).drawBitmap(bitmap, matrix, a5.n_2.a)
					// The source bitmap is recycled once it has been drawn, so only the
					// transformed copy stays alive.
					bitmap.recycle()
					bitmap = bitmap2
				}
				val image = X4.o_2.c(BitmapDrawable(context.resources, bitmap))
				// The result is marked as sampled when pixels were subsampled or density-scaled.
				val isSampled = options.inSampleSize > 1 || options.inScaled
				a5.h_2(image, isSampled)
			}
			22 -> (receiver as app.userjob.LazyStringHolder).lazyValue.value as String?
			23 -> {
				val useCase = receiver as T4.GetAddMembersItemsUseCase
				app.paging3.MembersItemsLoader(
					useCase.repository as ei.MembersRepository,
					useCase.getCurrentLocaleUseCase as Ka.GetCurrentLocaleUseCase
				)
			}
			// ":memory:" is the SQLite name for an in-memory database.
			24 -> (receiver as T4.j_2).r(":memory:")
			25 -> {
				// Builds four data sources: all of them share the same organization use case, and
				// the two search sources share one searchApi.
				val dependencies = (receiver as cr.SearchComponent).dependencies
				val recentSearchLocalDataSource = dependencies.localDataSource as qs.RecentSearchLocalDataSource
				val recentSearchRemoteDataSource = dependencies.remoteDataSource as gr.RecentSearchRemoteDataSource
				val getOrganizationUseCase = dependencies.getOrganizationUseCase as cp.GetOrganizationUseCase
				val savedSearchDataSource = Qq.SavedSearchDataSource(
					recentSearchLocalDataSource, recentSearchRemoteDataSource, getOrganizationUseCase
				)
				val searchApi = dependencies.searchApi as Ro.SearchApi
				val searchItemsDataSource = Qq.SearchItemsDataSource(
					searchApi, getOrganizationUseCase, recentSearchLocalDataSource
				)
				val searchResourcesDataSource = Qq.SearchResourcesDataSource(
					searchApi, getOrganizationUseCase, recentSearchLocalDataSource
				)
				val recentSearchDataSource = Qq.RecentSearchDataSource(
					recentSearchLocalDataSource, getOrganizationUseCase
				)
				Pq.SearchDataSources(
					savedSearchDataSource, searchItemsDataSource, searchResourcesDataSource, recentSearchDataSource
				)
			}
			26 -> {
				val decoder = receiver as d5.h_2
				val imageSource = T4.e_2.g0(decoder.a, true)
				val movie = imageSource.use { Movie.decodeStream(it.source().m1()) }
				// A null Movie or one with a non-positive dimension is rejected as an undecodable
				// GIF.
				if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
					throw IllegalStateException("Failed to decode GIF.")
				}
				val isOpaque = movie.isOpaque
				val args = decoder.b
				// An opaque GIF with the p5.i_2.g flag set uses RGB_565; otherwise ARGB_8888 is
				// used when lq.a_2.c holds, and the configured value is used in any other case.
				val config = if (isOpaque && (X4.o_2.e(args, p5.i_2.g) as Boolean)) {
					Bitmap.Config.RGB_565
				} else if (lq.a_2.c(p5.i_2.a(args))) {
					Bitmap.Config.ARGB_8888
				} else {
					X4.o_2.e(args, p5.i_2.b) as Bitmap.Config
				}
				val drawable = d5.j_2(movie, config, args.c)
				val repeatCountKey = d5.i_2.a
				// A repeat count of -2 leaves the drawable's own value unchanged; any other value
				// must be at least -1, so -3 fails require with IllegalArgumentException.
				if ((X4.o_2.e(args, repeatCountKey) as Number).toInt() != -2) {
					val repeatCount = (X4.o_2.e(args, repeatCountKey) as Number).toInt()
					require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
					drawable.Q = repeatCount
				}
				val onStart = X4.o_2.e(args, d5.i_2.c) as (() -> Unit)?
				val onEnd = X4.o_2.e(args, d5.i_2.d) as (() -> Unit)?
				if (onStart != null || onEnd != null) {
					// Callbacks are registered only when at least one of onStart or onEnd is set.
					drawable.E.add(W8.z_2(1, onStart, onEnd))
				}
				if (X4.o_2.e(args, d5.i_2.b) != null) {
					throw ClassCastException()
				}
				drawable.R = null
				drawable.S = d5.k_2.UNCHANGED
				drawable.T = false
				// invalidateSelf requests a redraw once the fields above have been reset.
				drawable.invalidateSelf()
				a5.h_2(X4.o_2.c(drawable), false)
			}
			27 -> {
				x1_2.l(receiver as LanguageSelectionFragment).f()
				Unit
			}
			28 -> {
				(receiver as TranslationsOnboardingDialogFragment).c0(false, false)
				Unit
			}
			else -> {
				// ActionHandler with label 15 fills graphBuilder; without an initial state this
				// throws, and otherwise the result is built from the builder's three values.
				val builder = ActionHandler(receiver as GetChannelUseCase, 15)
				val graphBuilder = sq.a_2()
				builder.invoke(graphBuilder)
				val initialState = graphBuilder.a ?: throw IllegalStateException("Initial state must be set!")
				rq.b_2(initialState, graphBuilder.b, graphBuilder.c)
			}
		}
	}
}
