#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, merges their classes into <build dir>/aar-classes.jar, and builds
# the app's resource table with Debian's aapt: the app's res/ over every AAR's res/, writing
# resources.ap_ for Robolectric and an R class for the app and for each library package.
# Called by Maven in generate-sources: aapt.sh <dir of .aar files> <build dir>
set -euo pipefail
aars=$1; out=$2; root=$(cd "$(dirname "$0")/../.." && pwd)
fixed=$out/aar-res; gen=$out/generated-sources/r
rm -rf "$fixed" "$gen" "$out/aar-merged"; mkdir -p "$fixed" "$gen" "$out/aar-merged"
args=(); packages=(com.bumptech.glide com.umeng)
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$aars/$name
  rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$aar")
  (cd "$out/aar-merged" && jar xf "$dir/classes.jar" && for lib in "$dir"/libs/*.jar; do [[ -f $lib ]] && jar xf "$lib"; done; true)
  [[ $name == androidx.test.* ]] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [[ -n $pkg ]] && packages+=("$pkg")
  [[ -d $dir/res ]] || continue
  cp -r "$dir/res" "$fixed/$name"
  # aapt1 does not know the <id name="x"/> tag of newer AARs, nor a format given to a framework attr.
  find "$fixed/$name" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's#</id>#</item>#g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  args+=(-S "$fixed/$name")
done
# Keep META-INF/*.kotlin_module (Kotlin finds top-level functions such as core-ktx isVisible through it).
find "$out/aar-merged/META-INF" -type f ! -name '*.kotlin_module' -delete 2>/dev/null || true; jar cf "$out/aar-merged.jar" -C "$out/aar-merged" .
# SmartRefreshLayout's classes name the support library (Jetifier's job in a Gradle build).
java -cp "$(printf '%s:' "$aars"/jarjar/*.jar)" org.pantsbuild.jarjar.Main process "$root/scripts/aars/jetify.rules" \
  "$out/aar-merged.jar" "$out/aar-classes.jar"
assets=(); [[ -d $root/src/main/assets ]] && assets=(-A "$root/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.example.dailymeiyu | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_" -J "$gen" \
  --extra-packages "$extra"
