#!/bin/bash
# Does what Android's Gradle plugin would do before Kotlin compiles: unpacks the AARs that
# maven-dependency-plugin copied into target/aar, puts their classes on the class paths, links the
# app's and the libraries' resources with Debian's aapt into target/resources.ap_, compiles the
# libraries' R classes and tells Robolectric where the resources and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/../target"
rm -rf android && mkdir -p android/r classes test-classes/com/android/tools
sources=(-S ../src/main/res)
packages=()
for aar in aar/main/*.aar aar/test/*.aar; do
    dir=android/${aar#aar/}
    dir=${dir%.aar}
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [[ $aar == aar/main/* ]] && output=classes || output=test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$output"; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt 10 knows neither <id> elements nor android:lStar (API 31).
        find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
        sources+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${sources[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J android/r -F resources.ap_
# The app's own R class is src/main/java/com/alvelin/tnacl/R.java.
rm android/r/com/alvelin/tnacl/R.java
javac -nowarn -d classes $(find android/r -name R.java)
cat > test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.alvelin.tnacl
PROPERTIES
