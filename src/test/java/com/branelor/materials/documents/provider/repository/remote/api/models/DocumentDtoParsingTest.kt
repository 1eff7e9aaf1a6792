/*
 * Parses JSON with a plain Gson into DocumentDTO and TeacherDTO. It checks that snake_case keys
 * land on differently named properties and that keys missing from the JSON leave their properties
 * null. It also checks that annotations on Kotlin constructor properties are seen by Gson's
 * field-based mapping.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import com.branelor.assignments.provider.repository.models.TeacherDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DocumentDtoParsingTest {
    private val gson = Gson()

    @Test
    fun documentJsonMapsToFieldsBySerializedName() {
        val json = """{"id":7,"filename":"a.pdf","mime_type":"application/pdf","size":"1024",
            "groups":["g1","g2"],"public":true,"children_count":3,"owner":{"name":"Ann","email":"a@b.c"}}"""
        val dto = gson.fromJson(json, DocumentDTO::class.java)
        assertEquals(7L, dto.id)
        assertEquals("application/pdf", dto.mimeType)
        // size arrives as a JSON string and stays a string.
        assertEquals("1024", dto.size)
        assertEquals(listOf("g1", "g2"), dto.groupIds)
        assertEquals(true, dto.isFilePublic)
        assertEquals(3, dto.childrenCount)
        assertEquals("Ann", dto.owner?.name)
        // The JSON has no key for downloadUrl, so Gson leaves it null.
        assertNull(dto.downloadUrl)
    }

    @Test
    fun constructorPropertyAnnotationsReachTheFields() {
        // The JSON has no lastName key, so that property stays null.
        val teacher = gson.fromJson("""{"firstName":"Kim","avatarUrl":"u"}""", TeacherDTO::class.java)
        assertEquals("Kim", teacher.firstName)
        assertEquals("u", teacher.avatarUrl)
        assertNull(teacher.lastName)
    }
}
