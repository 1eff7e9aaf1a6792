// Stand-in for Google Play services' ApiException (play-services-basement; a device service, not rebuilt here): the
// failed call's status (A), whose A is its status code.
package com.google.android.gms.common.api

class Status(@JvmField val A: Int)

class ApiException(@JvmField val A: Status) : Exception("${A.A}")
