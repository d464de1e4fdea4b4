#!/usr/bin/env python3
"""Starts the app under Robolectric against the API stand-in (README, "Start the app").

Usage: python3 tools/start.py [user e-mail from stubs/apistub/api-data.json]
Without a user the app starts for a new user. Prints the screen reached; the screenshot is
target/start/screen.png.
"""
import os
import subprocess
import sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
screen = os.path.join(root, "target", "start", "screen.txt")
if os.path.exists(screen):
    os.remove(screen)
env = dict(os.environ, START_USER=sys.argv[1] if len(sys.argv) > 1 else "")
run = subprocess.run([sys.executable, os.path.join(root, "tools", "build.py"), "test", "-q",
                      "-Dtest=AppStart", "-Dsurefire.failIfNoSpecifiedTests=false"], cwd=root, env=env)
if run.returncode != 0 or not os.path.exists(screen):
    sys.exit(run.returncode or 1)
print(open(screen).read(), end="")
print("Screenshot: " + os.path.join(root, "target", "start", "screen.png"))
