#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes onto the class path, res/ for aapt) and runs Debian's
# aapt: the app's R with final ids, the R classes of the libraries that read their own resources, and
# the resource package that Robolectric loads. Called by the pom in generate-sources.
set -euo pipefail
base=$1; target=$2
fw=/usr/share/android-framework-res/framework-res.apk
[ -f "$fw" ] || { echo "missing $fw: apt-get install aapt android-framework-res" >&2; exit 1; }
unpack() { # $1 folder of AARs, $2 class folder
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        d=$target/aar/$(basename "$aar" .aar)
        rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && jar xf "$j"); done
        rm -rf "$2/META-INF/MANIFEST.MF"
        if [ -d "$d/res" ] && [ -s "$d/R.txt" ] && [ "$1" = "$target/aars" ]; then
            case "$(basename "$aar")" in *-28.0.0.aar) continue;; esac
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
            echo "$pkg $d/res" >> "$target/aar/libs.txt"
        fi
    done
}
rm -rf "$target/aar"; mkdir -p "$target/aar"; : > "$target/aar/libs.txt"
unpack "$target/aars" "$target/classes"
unpack "$target/aars-test" "$target/test-classes"
# aapt 1 reads no aapt2-era forms: <id name> items, formats on android: attrs inside styleables
find "$target/aar" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
# an @id/x used before its @+id/x: declare every referenced id once
mkdir -p "$target/aar/ids/values"
{ echo '<resources>'; cut -d' ' -f2 "$target/aar/libs.txt" | xargs -r grep -rhoE '@id/[A-Za-z0-9_]+' | sort -u \
    | sed -E 's#@id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > "$target/aar/ids/values/ids.xml"
args=(-S "$target/aar/ids"); pkgs=()
while read -r pkg res; do args+=(-S "$res"); pkgs+=("$pkg"); done < "$target/aar/libs.txt"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx com.seldelin.hlga | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r" "$target/android"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
    -S "$base/src/main/res" "${args[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/android/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=com.seldelin.hlga
PROPS
