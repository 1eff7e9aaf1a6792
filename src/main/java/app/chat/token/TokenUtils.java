/*
 * Holds one eagerly created TokenUtils and a LazyValue built by D1_2.N from that instance and the
 * tag "Chat:TokenUtils".
 */
package app.chat.token;

import base.LazyValue;

import com.google.android.gms.internal.measurement.D1_2;

public final class TokenUtils {
    public static final TokenUtils instance;
    public static final LazyValue tokenLogger$delegate;

    static {
        instance = new TokenUtils();
        tokenLogger$delegate = D1_2.N(instance, "Chat:TokenUtils");
    }
}
