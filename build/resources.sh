#!/usr/bin/env bash
# Unpacks the support-library AARs that Maven copied to TARGET/aar, puts their classes on the class
# path (target/classes; the tests take androidx.test monitor's classes.jar as it is), and has aapt make R for the
# app, for com.app.resources and for every library package but android.support.transition (the
# first commit holds that R), plus TARGET/resources.ap_ (resources and assets) for Robolectric.
set -euo pipefail
target=$(realpath "${1:-target}")
res=() packages=(com.app.resources)
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || { mkdir -p "$dir"; (cd "$dir" && jar xf "$aar"); }
  if [ -f "$dir/classes.jar" ] && [ "${dir##*.}" != monitor ]; then
    mkdir -p "$target/classes"; (cd "$target/classes" && jar xf "$dir/classes.jar")
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && [ "$package" != android.support.transition ] && packages+=("$package")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
