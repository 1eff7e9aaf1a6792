/*
 * Tests AppMappingUtils in four roles. It turns feed posts into announcement and assignment UI
 * items and maps a user with wards and classes. It builds a map of enabled flags from subscription
 * DTOs and acts as a Media3 SubtitleParser.Factory. All posts share one author and are built
 * through the post helper, while the wards and classes fixtures feed the ward filtering. Each test
 * builds its input, maps it and checks only the fields it cares about.
 */
package if_

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import app.attachments.AttachmentKind
import app.feed.ui.AnnouncementUI
import app.feed.ui.AssignmentStatus
import app.feed.ui.AssignmentUI
import app.user.UserRole
import com.branelor.auth.provider.data.remote.retrofit.models.SubscriptionFlagDTO
import hf.PostAttachment
import hf.PostAuthor
import hf.PostKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppMappingUtilsTest {
    private val mapper = AppMappingUtils()
    /**
     * The first and last names are joined with a space, as the first test checks.
     */
    private val author = PostAuthor("Ana", "Lopez", "https://avatars/ana.png")
    private val wards = listOf(Qe.c_2("w1", "Mia"), Qe.c_2("w2", "Leo"), Qe.c_2("w3", " "))
    private val classes = mapOf("w1" to listOf(ue.a_2("math")), "w2" to listOf(ue.a_2("art")), "w3" to listOf(ue.a_2("math")))

    private fun post(kind: PostKind, message: hf.PostMessage) =
        hf.d_2("s1", 7, kind, message, "math", "Math 5", author, "Hola", false)

    @Test
    fun announcementPostBecomesAnnouncementWithFilesThenLinks() {
        val message = hf.g_2(
            "a1", "2025-03-04T09:30:00", null,
            listOf(PostAttachment("f1", "plan.pdf", "https://files/plan.pdf", "application/pdf")),
            listOf("https://school/link"), "Hello", "gc1", "Math 5",
        )

        // buildPostItem returns a general item, so the cast fails if an announcement post maps to
        // another type.
        val item = mapper.buildPostItem(post(PostKind.ANNOUNCEMENT, message), wards, classes) as AnnouncementUI

        assertEquals("Ana Lopez", item.author.name)
        // Files come before links; the file is named by its file name and the link by its URL.
        assertEquals(listOf("plan.pdf", "https://school/link"), item.attachments.map { it.fileName })
        assertEquals(listOf(AttachmentKind.FILE, AttachmentKind.LINK), item.attachments.map { it.attachmentType })
        // nonLinkAttachments drops the link, leaving only the PDF.
        assertEquals(listOf("plan.pdf"), item.nonLinkAttachments.map { it.fileName })
        // Only wards in the post's class, and none with a blank name.
        assertEquals(listOf("Mia"), item.wardNames)
        assertTrue(item.isTranslated)
        // Only the year followed by the separator is pinned, not the rest of the formatted date.
        assertTrue(item.date.contains("2025 | "))
    }

    @Test
    fun assignmentStatusFollowsItsSubmission() {
        fun assignment(reviewed: Boolean, submitted: Boolean) = hf.h_2(
            "a2", "2025-03-04T09:30:00", "2025-03-05T10:00:00", emptyList(), emptyList(),
            "Read chapter 2", "Lee el capitulo 2", "2000-01-01", "10", "", "Chapter 2",
            hf.h_2.Submission(reviewed, submitted, "9/10"), false, "gc2",
        )

        // The local helper varies only the reviewed and submitted flags passed into Submission.
        val open = mapper.buildPostItem(post(PostKind.ASSIGNMENT, assignment(false, false)), wards, classes) as AssignmentUI
        val handedIn = mapper.buildPostItem(post(PostKind.ASSIGNMENT, assignment(false, true)), wards, classes) as AssignmentUI
        val reviewed = mapper.buildPostItem(post(PostKind.ASSIGNMENT, assignment(true, true)), wards, classes) as AssignmentUI

        // Neither flag gives NOT_SUBMITTED, submitted alone gives NEEDS_REVIEW, and both flags
        // give REVIEWED.
        assertEquals(AssignmentStatus.NOT_SUBMITTED, open.submission.status)
        // Not submitted counts as overdue, while the same assignment once handed in no longer
        // does.
        assertTrue(open.isOverdue)
        assertEquals(AssignmentStatus.NEEDS_REVIEW, handedIn.submission.status)
        assertFalse(handedIn.isOverdue)
        assertEquals(AssignmentStatus.REVIEWED, reviewed.submission.status)
        // The grade string passes through unchanged.
        assertEquals("9/10", reviewed.submission.grade)
    }

    @Test
    fun userMapsRoleAndWardsAndUnknownRoleIsStudent() {
        // The ward's unrecognised role value is the case that must map to Student below.
        val ward = L9.b_2(a = "2", d = "Mia", e = "nobody")
        val user = L9.b_2(a = "1", b = "ana", e = "GUARDIAN", i = listOf(ward), l = listOf(L9.b_2.UserClass("c1", "Math", "s1")))

        val ui = AppMappingUtils.toUserUI(user, null)

        assertEquals(UserRole.Guardian, ui.role)
        assertEquals("Mia", ui.guardianWards.single().firstName)
        assertEquals(UserRole.Student, ui.guardianWards.single().role)
        assertEquals("Math", ui.classes.single().name)
        // A null user still maps, with an empty userId.
        assertEquals("", AppMappingUtils.toUserUI(null, null).userId)
    }

    @Test
    fun flagMapDropsBlankNamesAndUnsetFlagsAreOff() {
        // Four entries: chat twice, a blank name, and dining with a null flag.
        val flags = AppMappingUtils.toEnabledFlagMap(
            listOf(SubscriptionFlagDTO("chat", true), SubscriptionFlagDTO(" ", true), SubscriptionFlagDTO("dining", null), SubscriptionFlagDTO("chat", false))
        )

        // The blank name is dropped, and the second chat overwrites the first while keeping its
        // place, so the keys are chat then dining.
        assertEquals(listOf("chat", "dining"), flags.keys.toList())
        // chat ends false from its later entry, and dining's null flag becomes false.
        assertEquals(listOf(false, false), flags.values.toList())
    }

    @Test
    fun subtitleFactoryParsesSubripAndRejectsUnknownTypes() {
        // The mapper itself serves as the factory.
        val factory: SubtitleParser.Factory = mapper
        val srt = Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_SUBRIP).build()
        val cues = mutableListOf<CuesWithTiming>()

        // One SubRip cue from 1 s to 2 s; allCues delivers every cue to the callback that collects
        // them.
        factory.create(srt).parse("1\n00:00:01,000 --> 00:00:02,000\nHello\n".toByteArray(), SubtitleParser.OutputOptions.allCues()) { cues.add(it) }

        assertEquals("Hello", cues.single().cues.single().text.toString())
        val unknown = Format.Builder().setSampleMimeType("text/unknown").build()
        // Both an unknown MIME type and a format with no MIME type are unsupported.
        assertFalse(factory.supportsFormat(unknown))
        assertFalse(factory.supportsFormat(Format.Builder().build()))
        // create must throw an IllegalArgumentException naming the type; reaching the next line
        // means it did not.
        try {
            factory.create(unknown)
            throw AssertionError("expected IllegalArgumentException")
        } catch (e: IllegalArgumentException) {
            assertEquals("Unsupported MIME type: text/unknown", e.message)
        }
    }
}
