#!/usr/bin/env bash
# Called by Maven (generate-sources) with the file that lists the aars. Unpacks each aar's classes
# into target/classes for javac and the tests, then compiles the app's resources, the aars' resources
# and the assets with Debian's aapt into target/resources.ap_, the apk that Robolectric reads.
# The library R classes go to target/gen; the app's own R is the checked-in R.java.
set -euo pipefail
list=$1
aars=target/aars
gen=target/gen
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" target/classes
res=()
packages=()
for aar in $(tr ':' ' ' < "$list"); do
    dir=$aars/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 knows neither <id name=".."/> nor a format on an android: attribute.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
        res+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets -J "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
rm -f "$gen"/com/gartavio/acremotecontrol/R.java
