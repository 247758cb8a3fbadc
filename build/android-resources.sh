#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources). Puts the classes of the AAR dependencies on the class paths, makes R for
# com.fs.edu and for each library package with Debian's aapt, and writes the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
B=${BUILD_DIR:-target}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
A=$B/aars
GEN=$B/generated-sources/r
RES=${APP_RES:-src/main/res}
mkdir -p "$A" "$B/classes" "$B/test-classes" "$GEN"

main_aars=$(tr ':' '\n' < "$B/aars-main.txt" | grep . || true)
test_aars=$(tr ':' '\n' < "$B/aars-test.txt" | grep . | grep -vxF "$main_aars" || true)

# Unpacks one AAR (jetified when its classes still name the old support library) and copies its classes to $2.
unpack() {
    local aar=$1 out=$2 dir
    dir=$A/$(basename "$aar" .aar)
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir/classes"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dir/classes"
        if [[ $aar != */androidx/* && $aar != */google/android/material/* ]] && grep -rlq 'android/support/' "$dir/classes"; then
            java -cp "$PLUGIN_CP" build/Jetify.java "$aar" "$dir/jetified.aar" >&2
            rm -rf "$dir/classes" "$dir/res" && mkdir -p "$dir/classes"
            unzip -q -o "$dir/jetified.aar" -d "$dir"
            unzip -q -o "$dir/classes.jar" -d "$dir/classes"
        fi
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$dir/classes"; done
        rm -rf "$dir/classes/META-INF"
        # aapt v1 reads no <id/> tags, no format on a styleable's android: attr, and no forward @id references.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
            find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
        touch "$dir/.done"
    fi
    cp -r "$dir/classes/." "$out/"
}

res_args=()
for aar in $main_aars; do
    unpack "$aar" "$B/classes"
    d=$A/$(basename "$aar" .aar)
    [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] && res_args+=(-S "$d/res")
done
for aar in $test_aars; do unpack "$aar" "$B/test-classes"; done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" -S "$RES" "${res_args[@]}" \
    "${assets[@]}" --custom-package com.fs.edu -J "$GEN" -F "$B/resources.ap_" >&2

# Library code reads its ids through its own package's R: one small R per package, extending the app's.
R=$GEN/com/fs/edu/R.java
sed -i 's/public static final class/public static class/' "$R"
kinds=$(grep -oE 'public static class [a-z_]+' "$R" | awk '{print $4}')
for aar in $main_aars; do
    m=$A/$(basename "$aar" .aar)/AndroidManifest.xml
    [ -f "$m" ] || continue
    pkg=$(grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [ "$pkg" != com.fs.edu ] || continue
    f=$GEN/${pkg//.//}/R.java
    mkdir -p "$(dirname "$f")"
    { echo "package $pkg;"; echo "public final class R {"
      for k in $kinds; do echo "    public static class $k extends com.fs.edu.R.$k {}"; done
      echo "}"; } > "$f"
done
