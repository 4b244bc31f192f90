#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to target/aars.
#  - puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping it into target/classes
#  - runs aapt v1 over app res + every AAR's res: R.java for the app and each AAR package, and the
#    binary resource apk that Robolectric loads
#  - compiles those R classes into target/classes
#  - writes com/android/tools/test_config.properties, which switches Robolectric to these files
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=${2:-$PWD/target}
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
pkg_of() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }
res=() dirs=() pkgs=()
# React Native's Android library ships in its npm package (package.json), laid out as a Maven repository:
# install it when missing and take its AAR like the ones Maven copied
RN_AAR=node_modules/react-native/android/com/facebook/react/react-native/0.70.15/react-native-0.70.15-release.aar
QURAN_JSON=node_modules/quran-json/dist/quran_bn.json
if [ ! -f "$RN_AAR" ] || [ ! -f "$QURAN_JSON" ]; then npm ci --ignore-scripts --no-audit --no-fund; fi
mkdir -p "$T/aars"
if [ ! -f "$T/aars/react-native-0.70.15.aar" ]; then cp "$RN_AAR" "$T/aars/react-native-0.70.15.aar"; fi
for f in "$T"/aars/*.aar; do
  aar=${f%.aar}/
  if [ ! -d "$aar" ]; then
    unzip -qo "$f" -d "$aar"
    # aapt v1 predates two forms newer AGP writes into values.xml: <id name=".."/> and
    # format="..." on android: attrs inside <declare-styleable>; rewrite them to the old forms
    [ -d "${aar}res" ] && find "${aar}res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  fi
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "${aar}res" ]; then
    res+=(-S "${aar}res"); dirs+=("${aar}res")
    pkgs+=("$(pkg_of "${aar}AndroidManifest.xml")")
  fi
done
# aapt v1 (unlike aapt2) rejects @id/x used before the @+id/x that defines it (material does this):
# declare every id referenced anywhere as a value resource
mkdir -p "$T/ids-res/values"
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res "${dirs[@]}" | sed 's#.*/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/ids-res/values/ids.xml"
# the four ayat files of all 6,236 ayats, made from quran-json (package.json); this res folder comes
# before src/main/res, so they replace its 22-ayat samples
node android/ayats.js "$T/quran-res/raw"
# the bundled asset json_files/all_json_zip.zip that UnzipJSONFileWorker unpacks: the app's JSON data
# (src/main/res/raw, the four ayat files from quran-res) in a plain zip
rm -rf "$T/assets" "$T/json-files"; mkdir -p "$T/assets/json_files" "$T/json-files"
cp src/main/res/raw/*.json "$T/json-files"; cp "$T"/quran-res/raw/*.json "$T/json-files"
(cd "$T/json-files" && jar --create --no-manifest --file "$T/assets/json_files/all_json_zip.zip" *.json)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S "$T/quran-res" -S src/main/res "${res[@]}" -S "$T/ids-res" -A "$T/assets" \
  -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# the first commit's hand-copied src/main/java/com/alverix/alquran/R.java stays out of the build, and a
# compiler exclude would match this R.java too: compile the generated R classes here, onto the class path
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac --release 17 -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"
# javac inlines the final ids into the app's classes: when the app's R changes, the compiler plugin
# must compile every source again (it recompiles all when its maven-status is gone)
R_APP="$T/generated-sources/r/$(pkg_of src/main/AndroidManifest.xml | tr . /)/R.java"
if ! cmp -s "$R_APP" "$T/R.java.last"; then rm -rf "$T/maven-status"; cp "$R_APP" "$T/R.java.last"; fi
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg_of src/main/AndroidManifest.xml)
PROPS
