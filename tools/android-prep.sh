#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources.  Needs: unzip, aapt (Debian: apt-get install aapt android-framework-res unzip)
#  1. explode AARs copied by maven-dependency-plugin (target/aar-files/{main,test}/*.aar) into target/aar/<scope>/<name>/
#     and their classes.jar (+ libs/*.jar) into target/classes (main) / target/test-classes (test)
#  2. aapt: R.java for the app package, for every AAR package and for EXTRA_PACKAGES, plus resources.ap_
#  3. com/android/tools/test_config.properties so Robolectric finds manifest + resources.ap_
set -euo pipefail
BASE=${1:?basedir}; TARGET=${2:-$BASE/target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# packages whose R the code imports or names without an import (Java/Kotlin code in that package)
EXTRA_PACKAGES=${EXTRA_PACKAGES:-app app.calendar2 app.callbacks app.flow app.messages.contacts app.messages.ui app.messages.ui2
  app.notifications.classannouncements app.onboarding app.preferences app.scores.ui app.threadinfo app.ui.links
  com.branelor.attachments com.branelor.chat com.branelor.forms com.branelor.global.messages com.branelor.media.dining com.branelor.media.formsv2.details
  com.branelor.media.home com.branelor.media.news com.branelor.media.settings com.branelor.submit}
MAIN=$BASE/src/main
OUT=$TARGET/android; GEN=$OUT/gen
mkdir -p "$OUT" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

stamp=$OUT/.aars.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$TARGET/aar-files" -name '*.aar' -newer "$stamp" 2>/dev/null | head -1)" ] \
   || [ ! -f "$TARGET/classes/.aar-classes" ]; then
  rm -rf "$TARGET/aar"
  for scope in main test; do
    dest=$TARGET/classes; [ $scope = test ] && dest=$TARGET/test-classes
    for aar in "$TARGET/aar-files/$scope"/*.aar; do
      [ -e "$aar" ] || continue
      d=$TARGET/aar/$scope/$(basename "$aar" .aar)
      mkdir -p "$d"
      unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
      [ -d "$d/res" ] && python3 "$(dirname "$0")/aar-res-fix.py" "$d/res"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$dest"
      done
    done
  done
  touch "$TARGET/classes/.aar-classes" "$stamp"
fi

# ---- aapt ------------------------------------------------------------------
res_args=(); pkgs=()
for d in "$TARGET"/aar/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' $EXTRA_PACKAGES "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" -S "$MAIN/res" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
cp "$MAIN/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

# ---- Robolectric: binary resources from the .ap_ ------------------------------
cfg=$TARGET/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$cfg")" "$OUT/assets"
cat > "$cfg" <<CFG
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.branelor.app
CFG
echo "android-prep: $(ls "$TARGET"/aar/main | wc -l) main AARs, $(ls "$TARGET"/aar/test 2>/dev/null | wc -l) test AARs, R for: $extra" | cut -c1-300
