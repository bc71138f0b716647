#!/usr/bin/env bash
# tools/closure.sh REPO FILE... : the excluded files that FILEs need through their imports, transitively, and the gaps.
repo=$1; shift
cd "$repo"
declare -A seen; queue=("$@"); gaps=()
while [ ${#queue[@]} -gt 0 ]; do
  f=${queue[0]}; queue=("${queue[@]:1}")
  [ -n "${seen[$f]}" ] && continue; seen[$f]=1
  for c in $(grep -oE "^import [a-zA-Z0-9_.]+\.[A-Z][A-Za-z0-9_]*" "src/main/java/$f" | sed 's/import //'); do
    p=$(echo $c | tr . /)
    case $c in android.*|androidx.*|java.*|javax.*|kotlin.*|kotlinx.*|org.*|com.google.*|okhttp3.*|okio.*|com.bumptech.*|*.R) continue;; esac
    if [ -f src/main/java/$p.java ] || [ -f src/main/java/$p.kt ]; then
      for e in java kt; do grep -qx "$p.$e" build-excludes.txt && queue+=("$p.$e"); done
    elif ! ls stubs/$p.* >/dev/null 2>&1; then
      # a nested class: Outer.Inner
      o=$(dirname $p); [ -f src/main/java/$o.java ] && { grep -qx "$o.java" build-excludes.txt && queue+=("$o.java"); continue; }
      echo "GAP $c <- $f"
    fi
  done
done
echo "FILES ${#seen[@]}:"; printf '%s\n' "${!seen[@]}" | sort
