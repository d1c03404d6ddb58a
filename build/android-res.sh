#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (their classes.jar onto the class path,
# their res/ for aapt), then links all resources with Debian's aapt into target/resources.ap_,
# writes R for the app and for each library package, and tells Robolectric where they are.
set -e
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
PKGS=com.draroro.frame:android.support.compat:android.support.coordinatorlayout:android.support.customtabs:android.support.design:android.support.mediacompat:android.support.transition:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview:android.support.graphics.drawable:android.support.fragment:android.support.coreui:android.support.coreutils:android.support.swiperefreshlayout:android.support.drawerlayout:android.support.asynclayoutinflater:android.support.loader:android.support.viewpager:android.support.slidingpanelayout:android.support.cursoradapter:android.support.documentfile:android.support.customview:android.support.interpolator:android.support.print:android.support.localbroadcastmanager:com.bumptech.glide:com.google.android.flexbox:com.liulishuo.filedownloader:com.orhanobut.logger
RES=(-S src/main/res)
unpack() { # aar, classes dir
  local n d; n=$(basename "$1" .aar); d=$T/aar/$n
  rm -rf "$d"; mkdir -p "$d" "$2"; unzip -qo "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
}
for a in $T/aars/main/*.aar; do
  unpack "$a" $T/classes
  d=$T/aar/$(basename "$a" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
done
for a in $T/aars/test/*.aar; do [ -e "$a" ] && unpack "$a" $T/test-classes; done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -I "$FW" \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $PKGS
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.selvavio.zxs
P
