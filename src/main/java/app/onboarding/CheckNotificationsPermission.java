/*
 * Sign-in action that carries whether notifications are enabled. equals, hashCode and toString
 * depend only on that flag, so two instances with the same flag are equal and hash alike.
 */
package app.onboarding;

public final class CheckNotificationsPermission implements SignInAction {
   public final boolean areEnabled;

   public CheckNotificationsPermission(boolean areEnabled) {
      this.areEnabled = areEnabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CheckNotificationsPermission)) {
         // instanceof is false for null, so equals(null) returns false rather than throwing.
         return false;
      } else {
         CheckNotificationsPermission that = (CheckNotificationsPermission)other;
         return this.areEnabled == that.areEnabled;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.areEnabled);
   }

   @Override
   public final String toString() {
      return j2.a_2.r(")", new StringBuilder("CheckNotificationsPermission(areEnabled="), this.areEnabled);
   }
}
