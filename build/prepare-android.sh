#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   build/prepare-android.sh <basedir> <build-dir>
# 1. unpacks each AAR that maven-dependency-plugin copied to <build-dir>/aar-files/{main,test}
#    into <build-dir>/aars/<name>/ (main) or <build-dir>/test-aars/<name>/ (test);
# 2. extracts their classes.jar and libs/*.jar into <build-dir>/classes (main) or
#    <build-dir>/test-classes (test), so that javac and Surefire see them;
# 3. runs Debian's aapt over the app's res plus every main AAR's res, writing
#    <build-dir>/generated-sources/r/**/R.java (app + every library package; final ids, so app code may switch on R.id)
#    and <build-dir>/resources.ap_ (binary resources that Robolectric loads).
set -euo pipefail
basedir=$1
target=$2
fw=/usr/share/android-framework-res/framework-res.apk

# --- tools: Debian packages aapt, android-framework-res, unzip (checked, not installed) --
missing=()
command -v aapt >/dev/null 2>&1 || missing+=(aapt)
[ -f "$fw" ] || missing+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then   # .ci/run installs them; by hand, see README.md
  echo "prepare-android: missing ${missing[*]}; run: sudo apt-get install aapt android-framework-res unzip" >&2
  exit 1
fi

# --- unpack AARs and their classes -----------------------------------------------------
unpack() {  # unpack <aar-file-dir> <unpack-dir> <classes-dir>
  local from=$1 to=$2 classes=$3 f name
  rm -rf "$to"
  mkdir -p "$to" "$classes"
  [ -d "$from" ] || return 0
  for f in "$from"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    unzip -q -o "$f" -d "$to/$name"
    for j in "$to/$name"/classes.jar "$to/$name"/libs/*.jar; do
      [ -e "$j" ] || continue
      # unzip exits 11 when the jar has no META-INF to exclude: that is fine
      unzip -qq -o "$j" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ] \
        || { echo "prepare-android: cannot unzip $j" >&2; exit 1; }
    done
  done
  return 0
}
unpack "$target/aar-files/main" "$target/aars" "$target/classes"
unpack "$target/aar-files/test" "$target/test-aars" "$target/test-classes"

# --- aapt ------------------------------------------------------------------------------
gen="$target/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"

res_args=(-S "$basedir/src/main/res")   # first -S wins on a clash: the app's own res
packages=()
for aar in $(ls -d "$target"/aars/*/ | sort); do
  aar=${aar%/}
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  if [ -s "$aar/R.txt" ]; then   # the library's code uses its own R class
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

set -x
aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$fw" \
  -J "$gen" \
  -F "$target/resources.ap_" \
  --extra-packages "$extra"
