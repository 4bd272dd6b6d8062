#!/usr/bin/env bash
# Starts the app under Robolectric: the manifest's launcher activity with the real Application
# class and the server stand-in running, and prints the screen it reaches.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/install-tools.sh
mvn -q -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "$@"
