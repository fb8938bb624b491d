#!/usr/bin/env bash
# Android build step (Maven generate-sources): Maven resolves AARs but puts none on a class path.
# 1. unpacks each AAR (one folder each, so two AARs with one file name don't collide) and puts its
#    classes.jar and libs/*.jar classes into target/classes (test-only AARs: target/test-classes);
# 2. unpacks the ViewPagerIndicator apklib (its sources become a source root);
# 3. runs aapt over the app's res (first, so it wins) and every library's res: R.java for the app and
#    each library package, and the resource apk that Robolectric loads.
# Usage: build/android.sh <basedir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; framework=$3
out=$target/android
mkdir -p "$out/aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # <aar> -> prints its folder
  local f=$1 dir
  dir=$out/aars/$(printf '%s' "$(dirname "$f")" | md5sum | cut -c1-8)-$(basename "${f%.*}")
  if [ ! -f "$dir/.done" ] || [ "$f" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$f") && touch "$dir/.done"
  fi
  printf '%s\n' "$dir"
}

classes_into() { # <aar folder> <classes dir>
  local dir=$1 dest=$2 j
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$dest" && jar xf "$j")
  done
  rm -rf "$dest/META-INF"
}

read_list() { [ -f "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }

main_list=$(read_list "$out/main-aars.txt")
test_list=$(read_list "$out/test-aars.txt")

res_args=(); packages=()
for f in $main_list; do
  case "$f" in
    *.apklib)
      if [ ! -f "$out/apklib/.done" ] || [ "$f" -nt "$out/apklib/.done" ]; then
        rm -rf "$out/apklib"; mkdir -p "$out/apklib"
        (cd "$out/apklib" && jar xf "$f")
        # Only CirclePageIndicator is used; IcsLinearLayout (and the two indicators built on it) no
        # longer compiles against the current platform.
        find "$out/apklib/src" -name '*.java' ! -name CirclePageIndicator.java ! -name PageIndicator.java -delete
        touch "$out/apklib/.done"
      fi
      dir=$out/apklib ;;
    *) dir=$(unpack "$f"); classes_into "$dir" "$target/classes" ;;
  esac
  has_res=false
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    has_res=true; res_args+=(-S "$dir/res")
  fi
  if $has_res || [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

for f in $test_list; do
  echo "$main_list" | grep -qxF "$f" && continue
  dir=$(unpack "$f"); classes_into "$dir" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  -F "$out/resources.ap_" \
  --extra-packages "$extra"
