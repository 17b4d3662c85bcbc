#!/usr/bin/env bash
# Deletes each class the processors generated that the first commit already ships (same path, .java or .kt).
set -euo pipefail
gen=$1 src=$2
[ -d "$gen" ] || exit 0
cd "$gen"
find . -name '*.java' | while read -r f; do
  if [ -e "$src/$f" ] || [ -e "$src/${f%.java}.kt" ]; then rm "$f"; fi
done
