// Stand-ins for Stream's result types under their minified names (Ur.*): each names the replacement type in
// io.getstream.result (stubs/io/getstream/result/Result.kt).
package Ur

typealias a_2 = io.getstream.result.Error.GenericError
typealias d_2 = io.getstream.result.Error
typealias e_2 = io.getstream.result.Result.Failure
typealias f_2<A> = io.getstream.result.Result.Success<A>
typealias g_2<A> = io.getstream.result.Result<A>
