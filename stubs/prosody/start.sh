#!/bin/bash
# Starts the stand-in chat server (Debian's prosody, stubs/prosody/prosody.cfg.lua) in the
# background and returns once it listens on 127.0.0.1:5222. Data, log and pid go to
# $PROSODY_DATA (default /tmp/prosody-app).
dir=$(cd "$(dirname "$0")" && pwd)
PROSODY_DATA=${PROSODY_DATA:-/tmp/prosody-app}
export PROSODY_DATA
export PROSODY_PLUGINS="$dir"
mkdir -p "$PROSODY_DATA/certs"
if [ -f "$PROSODY_DATA/prosody.pid" ] && kill -0 "$(cat "$PROSODY_DATA/prosody.pid")" 2>/dev/null; then
  exit 0
fi
nohup prosody --config "$dir/prosody.cfg.lua" -F > "$PROSODY_DATA/stdout.log" 2>&1 &
i=0
while [ $i -lt 100 ]; do
  if (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; then
    exit 0
  fi
  i=$((i + 1))
  sleep 0.2
done
echo "prosody did not start; see $PROSODY_DATA" >&2
exit 1
