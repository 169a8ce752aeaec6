#!/bin/sh
# Usage: explode-aars.sh AAR_DIR DEST_DIR
# For every *.aar in AAR_DIR, extract its classes.jar and unpack the classes into DEST_DIR.
# (Maven puts type=aar artifacts on no classpath, and plexus-archiver has no 'aar' unarchiver.)
set -eu
src=$1; dest=$2
mkdir -p "$dest"
dest=$(cd "$dest" && pwd)
for aar in "$src"/*.aar; do
  [ -e "$aar" ] || continue
  aar=$(cd "$(dirname "$aar")" && pwd)/$(basename "$aar")
  tmp=$(mktemp -d)
  (cd "$tmp" && jar xf "$aar" classes.jar)
  (cd "$dest" && jar xf "$tmp/classes.jar" && rm -rf META-INF/MANIFEST.MF)
  rm -rf "$tmp"
done
