#!/bin/bash
# Run by exec-maven-plugin (cwd = project dir) after maven-dependency-plugin copied the AARs to target/aars.
# Puts every AAR's classes on the class path (target/classes), packages app + library resources with aapt
# into target/app.ap_, compiles the R classes, and points Robolectric at manifest + .ap_.
set -euo pipefail
T=target FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/res $T/gen $T/classes $T/test-classes/com/android/tools
S=() P=()
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")  # needs an R class
  [ -d "$d/res" ] || continue
  if [ ! -d $T/res/$n ]; then                        # Debian's aapt is old: fix what it cannot parse
    cp -r "$d/res" $T/res/$n
    find $T/res/$n -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\/>/d' {} +
  fi
  S+=(-S $T/res/$n)
done
# Debian's framework-res predates android:dataExtractionRules (API 31): aapt reads a copy without it
sed '/android:dataExtractionRules/d' src/main/AndroidManifest.xml > $T/gen/AndroidManifest.xml
aapt package -f -M $T/gen/AndroidManifest.xml -S src/main/res "${S[@]}" -I $FW --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -m -J $T/gen -F $T/app.ap_
# the app's own R.java is in src/main/java; only the libraries' R classes are compiled here
javac -nowarn -d $T/classes $(find $T/gen -name R.java -not -path '*/garmeno/camera/watermark/*')
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=garmeno.camera.watermark
EOP
