#!/usr/bin/env bash
# Unpacks the AAR libraries and links the app's resources with Debian's aapt (called by the pom).
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

# AAR classes (and their libs/) go straight into target/classes, which javac and Surefire both see.
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' 'module-info.class' -d $T/classes 2>/dev/null || true
  done
  if [ -d "$d/res" ]; then
    # aapt v1 rewrites: <id/> items, format on android: attrs, @id/ refs, android:lStar
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[^/>]*format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
    find "$d/res" \( -path '*layout*' -o -path '*/xml*' -o -path '*menu*' \) -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    find "$d/res" -path '*color*' -name '*.xml' -exec sed -i -E -e 's#android:lStar="[^"]*"##g' {} +
  fi
done
for aar in $T/test-aars/*.aar; do
  [ -f $T/test-aars/classes.jar ] || unzip -qo "$aar" classes.jar -d $T/test-aars
done

# R packages the libraries reference, plus those the app's code imports.
if [ ! -f $T/aar/r-packages.txt ]; then
  for d in $T/aar/*/; do [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" 2>/dev/null | grep -aoE '(androidx|com|de|io)/[a-z0-9_/]+/R\$' || true; done \
    | sed -E 's#/R\$$##; s#/#.#g' | sort -u > $T/aar/r-packages.txt
fi
extra=$( (cat $T/aar/r-packages.txt; printf '%s\n' com.facebook.stetho butterknife com.google.android.material com.google.firebase.perf com.google.android.exoplayer2) | grep -vx com.valvidor.reading | sort -u | paste -sd: -)

res_args=(-S src/main/res)
for d in $T/aar/*/; do [ -d "$d/res" ] && res_args+=(-S "$d/res"); done
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I $FW -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.valvidor.reading
PROPS
