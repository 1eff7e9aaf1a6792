/*
 * Sign-in action that reports a notification permission result as one flag. Equality and hash use
 * only that flag, so any two results with the same value compare equal.
 */
package app.onboarding;

public final class OnNotificationsPermissionResult implements SignInAction {
   public final boolean areEnabled;

   public OnNotificationsPermissionResult(boolean areEnabled) {
      this.areEnabled = areEnabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnNotificationsPermissionResult)) {
         // A null argument fails the instanceof test, so it is unequal rather than causing an
         // exception. Because both classes are final, a CheckNotificationsPermission with the same
         // flag is also unequal.
         return false;
      } else {
         OnNotificationsPermissionResult that = (OnNotificationsPermissionResult)other;
         return this.areEnabled == that.areEnabled;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.areEnabled);
   }

   @Override
   public final String toString() {
      return j2.a_2.r(")", new StringBuilder("OnNotificationsPermissionResult(areEnabled="), this.areEnabled);
   }
}
