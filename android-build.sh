#!/usr/bin/env bash
# Called by the build: android-build.sh TARGET_DIR FRAMEWORK_APK
# Unpacks the AARs that Maven copied into TARGET_DIR/aar (their classes onto the class path,
# androidx.test's onto the tests' only), then makes with Debian's aapt the R classes (app package,
# module packages and AAR packages) and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
target=$(mkdir -p "$1" && cd "$1" && pwd) framework=$2
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=(-S src/main/res)
# The module packages whose R the code imports (the 15 R.java files in the tree are not made again).
packages=($(grep -rhoE '^import [a-zA-Z0-9_.]+\.R;?$' src/main/java | sed -E 's/^import //; s/\.R;?$//' |
  grep -vx com.jh.gongchengnew | sort -u))
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    # Android 10's aapt takes no format on the framework's own attributes (constraintlayout 2 gives one).
    [ -d "$dir/res/values" ] && sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$dir"/res/values/*.xml
    classes="$target/classes"
    case $(basename "$dir") in monitor-* | espresso-*) classes="$target/test-classes" ;; esac
    [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -f "$dir/AndroidManifest.xml" ] &&
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.jh.gongchengnew
PROPS
