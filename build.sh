#!/bin/sh
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -Dmdep.prependGroupId=true
mkdir -p target/r
S="-S src/main/res" P=""
for a in target/dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -J target/r -M src/main/AndroidManifest.xml $S \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
javac -d target/classes $(find target/r -name R.java)
mvn test
