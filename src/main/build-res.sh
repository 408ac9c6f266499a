#!/bin/bash
# Unpacks the AARs (classes.jar onto the class paths), builds the sample database into the assets, then R and the resource package with Debian's aapt.
# $1: the framework-res.apk that aapt links against.
set -e
mkdir -p target/assets target/generated-sources/r target/classes target/test-classes
for f in target/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "target/aar/$n"; (cd "target/aar/$n" && jar xf "../../aar-files/$n.aar")
  out=target/classes; [ "$n" = monitor ] && out=target/test-classes
  if [ -f "target/aar/$n/classes.jar" ]; then (cd $out && jar xf "../aar/$n/classes.jar"); fi
done
rm -f target/assets/jamaie.db
sqlite3 target/assets/jamaie.db < src/main/db/jamaie.sql
LIBS=""
for d in target/aar/*/res; do [ -d "$d" ] && LIBS="$LIBS -S $d"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $LIBS \
  -A target/assets -I "$1" -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:com.google.android.material:androidx.core:androidx.coordinatorlayout:androidx.recyclerview:androidx.fragment:androidx.activity:androidx.customview:androidx.drawerlayout:androidx.loader:androidx.transition:androidx.vectordrawable:androidx.vectordrawable.animated:androidx.viewpager2
