package com.branelor.auth.provider.data.remote.retrofit.models

/** A time zone as the server sends it: its name and its offset from UTC in seconds. */
data class TimeZoneDTO(val name: String?, val utcOffset: Int?)
