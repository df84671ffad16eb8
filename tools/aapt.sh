#!/usr/bin/env bash
# usage (from app/): aapt.sh <framework-res.apk> <unpacked AARs dir> <sources dir>
# Packages the app's resources and every AAR's with Debian's aapt (API 29 framework) into
# target/app-resources.ap_ (binary manifest + resources.arsc + assets), and writes R.java for the app package,
# for every AAR's package (AAR classes reference <their package>.R, which an AAR does not ship) and for every
# package of the built sources that uses R (imported as pkg.R, or unqualified R.x in its own package).
set -euo pipefail
FRAMEWORK=$1 AARS=$2 SOURCES=$3 OUT=target/generated-sources/r
TOP=..
ORDER="material appcompat appcompat-resources"
dirs=()
for n in $ORDER; do [ -d "$AARS/$n" ] && dirs+=("$AARS/$n"); done
for d in "$AARS"/*; do
  case " $ORDER " in *" $(basename "$d") "*) ;; *) dirs+=("$d");; esac
done
res=(-S $TOP/src/main/res) pkgs=()
for d in "${dirs[@]}"; do
  if [ -d "$d/res" ]; then
    # aapt 1 cannot read three aapt2-isms found in these AARs; rewrite the unpacked copies:
    #   <id name="x"/> -> <item type="id" name="x"/>; a framework attr given a format -> no format;
    #   a forward "@id/b" in a layout -> "@+id/b"
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
# packages of the built sources that use R
while read -r p; do pkgs+=("$p"); done < <(
  { grep -rhoE '^import [A-Za-z0-9_.]+\.R(\.[a-z]+)?;?$' "$SOURCES" | sed -E 's/^import ([A-Za-z0-9_.]+)\.R(\.[a-z]+)?;?$/\1/'
    grep -rlE '(^|[^.A-Za-z0-9_$])R\.(string|id|layout|drawable|color|dimen|style|attr|styleable|anim|animator|raw|font|array|mipmap|xml|integer|bool|plurals|menu)\b' "$SOURCES" \
      | xargs -r grep -hE '^package ' | sed -E 's/^package ([^; ]+);?.*/\1/'
  } | sort -u)
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $TOP/src/main/AndroidManifest.xml | head -n1)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app" | sort -u | paste -sd:)
assets=()
[ -d $TOP/src/main/assets ] && assets=(-A $TOP/src/main/assets)
rm -rf "$OUT"; mkdir -p "$OUT"
aapt package -f -m --auto-add-overlay \
  -M $TOP/src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$OUT" --extra-packages "$extra" \
  -F target/app-resources.ap_
