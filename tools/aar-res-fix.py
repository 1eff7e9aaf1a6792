#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ in place into what Debian's aapt (v1) reads:
aapt2's <id name=".."/> shorthand becomes <item type="id"/>, <macro>s are inlined where @macro/ names them,
a dimen may be a fraction, layouts may name an id before it is declared, and android: attrs inside a styleable lose the format="" that v1 takes for a second definition."""
import os, re, sys
res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
texts = {f: open(f, encoding='utf-8').read() for f in files}
macros = {}
for f, t in texts.items():
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[name] = value.strip()
for f, t in texts.items():
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
    for _ in range(3):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    if os.sep + 'layout' in f:
        new = new.replace('="@id/', '="@+id/')
    if new != t:
        open(f, 'w', encoding='utf-8').write(new)
