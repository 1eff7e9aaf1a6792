package app.contacts

import app.messages.remote.CoursesApi

/** The user's classes (courses), for the quick contacts' classes tab. */
class ClassesDataSource(val api: CoursesApi)
