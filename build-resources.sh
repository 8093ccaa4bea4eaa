#!/bin/bash
# Run by Maven (pom.xml) in generate-sources. Maven puts no AAR on a class path, so this unpacks
# each AAR listed in target/aars.txt, puts its classes into target/classes, and has Debian's aapt
# make R (for the app and every AAR package) and the resource package that Robolectric loads.
set -e
cd target
rm -rf aar r && mkdir -p aar r classes
res=() pkgs=com.welvavex.app.common i=0
for f in $(tr : ' ' < aars.txt); do
    i=$((i + 1)) && d=aar/$i && mkdir $d && (cd $d && jar xf "$f")
    for j in $d/classes.jar $d/libs/*.jar; do
        if [ -f $j ]; then (cd classes && jar xf ../$j); fi
    done
    if [ -d $d/res ]; then res+=(-S $d/res); fi
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pkgs -J r -F resources.ap_
javac -nowarn -d classes $(find r -name R.java)
