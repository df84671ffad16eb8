#!/usr/bin/env bash
# usage (from app/): sources.sh <out dir>
# Lays out the sources that the build compiles: src/main/java and stubs/, less every file that
# build-excludes.txt names (a path a line, then its reason). Files are hard-linked, not copied.
set -euo pipefail
OUT=$1 TOP=..
rm -rf "$OUT"; mkdir -p "$OUT"
cp -al $TOP/src/main/java/. "$OUT"/
[ -d $TOP/stubs ] && cp -al $TOP/stubs/. "$OUT"/
sed -e 's/[[:space:]].*//' -e '/^#/d' -e '/^$/d' $TOP/build-excludes.txt | sed 's#^src/main/java/##; s#^stubs/##' \
  | (cd "$OUT" && xargs -r -d '\n' rm -f --)
