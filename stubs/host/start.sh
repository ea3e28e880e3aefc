#!/usr/bin/env bash
# Compiles and starts the outside-server stand-in (StubHost) on 127.0.0.1:${STUB_PORT:-18090}
# in the background, unless it is already answering.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
port="${STUB_PORT:-18090}"
if curl -s -o /dev/null "http://127.0.0.1:${port}/"; then exit 0; fi
out="$(mktemp -d)"
javac -encoding UTF-8 -d "$out" "$here"/*.java
nohup java -cp "$out" StubHost "$port" > "${TMPDIR:-/tmp}/stubhost.log" 2>&1 &
for _ in $(seq 1 30); do curl -s -o /dev/null "http://127.0.0.1:${port}/" && exit 0; sleep 0.5; done
echo "stub host did not start" >&2; exit 1
