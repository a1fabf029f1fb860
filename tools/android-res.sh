#!/usr/bin/env bash
# Android resource step for the Maven build (no Android SDK, no Gradle):
#  1. unpack every AAR dependency (list and order: dependency:build-classpath -> target/aar-*.txt),
#  2. put each AAR's classes.jar (and libs/*.jar) on the class path by extracting it into
#     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor),
#  3. compile the app res and every AAR's res with Debian's aapt2 against the API 29
#     /usr/share/android-framework-res/framework-res.apk: R.java for the app package, the extra
#     packages and every AAR package that has resources, and a resource apk (resources.arsc,
#     compiled res, assets) that Robolectric loads; ids pinned by src/main/stable-ids.txt,
#  4. write com/android/tools/test_config.properties for Robolectric's binary resources mode.
# Usage: android-res.sh BASEDIR BUILDDIR APP_PACKAGE EXTRA_R_PACKAGES SKIP_R_PACKAGES
#   EXTRA_R_PACKAGES / SKIP_R_PACKAGES: colon-separated ("" for none). SKIP = packages whose R.java
#   is committed under src/main/java.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3; EXTRA=${4:-}; SKIP=${5:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt2}
command -v "$AAPT" >/dev/null || { echo "$AAPT not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

AARS=$OUT/aar; GEN=$OUT/generated-sources/r; CLASSES=$OUT/classes; TCLASSES=$OUT/test-classes
mkdir -p "$AARS" "$CLASSES" "$TCLASSES" "$OUT/android"
rm -rf "$GEN"; mkdir -p "$GEN"

unpack() {  # $1 = aar file; echoes the unpack dir
  local f=$1 d=$AARS/$(basename "$1" .aar)
  if [ ! -f "$d/.stamp" ] || [ "$f" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; touch "$d/.stamp"
  fi
  echo "$d"
}
classes_into() {  # $1 = unpacked aar dir, $2 = class output dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && [ "$(stat -c%s "$j")" -gt 22 ] && unzip -q -o "$j" -d "$2"   # 22 bytes: an empty zip (Bugly's)
  done
  return 0
}
list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }

# Pinned resource ids: src/main/stable-ids.txt, aapt2 --stable-ids format (PKG:type/name = 0xID).
IDS=""
if [ -f "$BASE/src/main/stable-ids.txt" ]; then
  IDS=$OUT/android/stable-ids.txt
  grep -vE '^[[:space:]]*(#|$)' "$BASE/src/main/stable-ids.txt" | sed 's/[[:space:]]*#.*//' > "$IDS" || true
fi
LIB_RES=()
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS+=(-A "$BASE/src/main/assets")
PKGS=":${EXTRA}:"
MAIN_AARS=$(list "$OUT/aar-main.txt")
for f in $MAIN_AARS; do
  d=$(unpack "$f")
  classes_into "$d" "$CLASSES"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    LIB_RES+=("$d")
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && PKGS="$PKGS$p:"
    fi
  fi
  [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
done
for f in $(list "$OUT/aar-test.txt"); do
  case " $MAIN_AARS " in *" $f "*) continue;; esac
  classes_into "$(unpack "$f")" "$TCLASSES"
done
# R packages: extra + AAR packages, minus the app package and the committed ones, deduplicated
EXTRA_PKGS=$(echo "$PKGS" | tr ':' '\n' | grep -v '^$' | grep -vxF "$APP_PKG" | grep -vxF -f <(echo "$SKIP" | tr ':' '\n' | grep -v '^$'; echo "//none//") | sort -u | paste -sd: -)

# compile each res dir to a flat zip (AARs once), link with overlay semantics:
# the last -R wins, so libraries go deepest-dependency first and the app last.
FLAT=$OUT/android/flat; mkdir -p "$FLAT"; LINK_R=()
for ((i=${#LIB_RES[@]}-1; i>=0; i--)); do
  d=${LIB_RES[$i]}; z=$FLAT/$(basename "$d").zip
  [ -f "$z" ] && [ "$z" -nt "$d/.stamp" ] || "$AAPT" compile --dir "$d/res" -o "$z"
  LINK_R+=(-R "$z")
done
APP_FLAT=()
if [ -d "$BASE/src/main/res" ]; then
  "$AAPT" compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
  APP_FLAT=(-R "$FLAT/app.zip")
fi
"$AAPT" link -o "$OUT/android/resources.ap_" -I "$FRAMEWORK_RES" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  "${LINK_R[@]}" "${APP_FLAT[@]}" --auto-add-overlay --no-version-vectors \
  "${ASSET_ARGS[@]}" \
  --min-sdk-version 21 --target-sdk-version 29 \
  --java "$GEN" --output-text-symbols "$OUT/android/R.txt" \
  ${IDS:+--stable-ids "$IDS"} \
  ${EXTRA_PKGS:+--extra-packages "$EXTRA_PKGS"}

# Robolectric (binary resources mode) reads this from the test class path.
mkdir -p "$TCLASSES/com/android/tools"
cat > "$TCLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/android/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: $(echo "$MAIN_AARS" | wc -w) AARs, R packages: $APP_PKG${EXTRA_PKGS:+:$EXTRA_PKGS}"
