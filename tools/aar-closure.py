#!/usr/bin/env python3
"""One-off helper: compute a flat, conflict-free dependency list for AndroidX roots.

Maven cannot resolve AndroidX graphs as published (exact [x] ranges across groups,
jar/aar type mix-ups in older POMs).  This script lets Maven *collect* the graph
(maven-dependency-plugin 3.8.1 tree does not download jars), unifies every
groupId:artifactId to the highest version seen, pins those in dependencyManagement,
and repeats until stable.  Output: lines "scope g a v type" (type from the POM's
<packaging>), to paste into pom.xml as flat dependencies with <exclusions>*.
Usage: aar-closure.py roots.txt  (lines: scope g a v [type])
"""
import os, tempfile, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
work = os.path.join(tempfile.gettempdir(), 'aar-closure'); os.makedirs(work, exist_ok=True)
roots = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
def vkey(v):
    return [(1, int(x)) if x.isdigit() else (0, x) for x in re.split(r'[.-]', v)]
managed = {(r[1], r[2]): r[3] for r in roots}
def pom_xml():
    dm = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>'
                 for (g, a), v in managed.items() for t in ('jar', 'aar'))
    ds = ''.join(f'<dependency><groupId>{r[1]}</groupId><artifactId>{r[2]}</artifactId><version>{managed.get((r[1],r[2]), r[3])}</version><type>{r[4] if len(r)>4 else "aar"}</type><scope>{r[0]}</scope></dependency>' for r in roots)
    return f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>closure</artifactId><version>1</version><packaging>pom</packaging>
<dependencyManagement><dependencies>{dm}</dependencies></dependencyManagement><dependencies>{ds}</dependencies></project>'''
node_re = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle):([\w.\-]+):(\w+)')
for it in range(30):
    open(f'{work}/pom.xml', 'w').write(pom_xml())
    r = subprocess.run(['mvn', '-B', '-q', '-f', f'{work}/pom.xml', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree',
                        f'-DoutputFile={work}/tree.txt'], capture_output=True, text=True)
    if r.returncode:
        m = re.search(r'version conflict among \[(.*)\] -> \[Help', r.stdout)
        if not m:
            print(r.stdout[-3000:], r.stderr[-2000:]); sys.exit(1)
        for part in re.split(r', (?=[a-z][\w.]+:[\w.-]+:)', m.group(1)):
            g, a, t, v = part.split(' -> ')[-1].split(':', 3)
            v = v.strip('[]').split(',')[0]
            if (g, a) not in managed or vkey(v) > vkey(managed[(g, a)]):
                managed[(g, a)] = v
        print(f'iteration {it}: conflict pinned', file=sys.stderr)
        continue
    seen = {}; scopes = {}
    for line in open(f'{work}/tree.txt'):
        m = node_re.search(line)
        if not m or m.group(1) == 'x': continue
        g, a, t, v, s = m.groups()
        seen.setdefault((g, a), set()).add(v)
        if s in ('compile', 'runtime', 'provided'): scopes[(g, a)] = 'main'
        else: scopes.setdefault((g, a), 'test')
    changed = False
    for ga, vs in seen.items():
        mx = max(vs | ({managed[ga]} if ga in managed else set()), key=vkey)
        if managed.get(ga) != mx or len(vs) > 1:
            if managed.get(ga) != mx: changed = True
            managed[ga] = mx
    # dependencyManagement hides newer requests: also read each chosen POM's own declarations
    for (g, a) in list(seen):
        p = f"{M2}/{g.replace('.', '/')}/{a}/{managed[(g,a)]}/{a}-{managed[(g,a)]}.pom"
        if not os.path.exists(p): continue
        for d in re.findall(r'<dependency>(.*?)</dependency>', open(p).read(), re.S):
            dg = re.search(r'<groupId>(.*?)</groupId>', d); da = re.search(r'<artifactId>(.*?)</artifactId>', d)
            dv = re.search(r'<version>(.*?)</version>', d); sc = re.search(r'<scope>(.*?)</scope>', d)
            if not (dg and da and dv) or '$' in dv.group(1) or (sc and sc.group(1) == 'test') or '<optional>true' in d: continue
            ga = (dg.group(1), da.group(1)); v = dv.group(1).strip('[]').split(',')[0]
            if ga in seen and vkey(v) > vkey(managed[ga]):
                managed[ga] = v; changed = True
    print(f'iteration {it}: {len(seen)} artifacts', file=sys.stderr)
    if not changed: break
def packaging(g, a, v):
    p = f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    try:
        txt = open(p).read()
    except OSError:
        return '?'
    m = re.search(r'<packaging>(\w+)</packaging>', txt)
    return m.group(1) if m else 'jar'
for (g, a) in sorted(seen, key=lambda ga: (scopes[ga], ga)):
    v = managed[(g, a)]
    print(scopes[(g, a)], g, a, v, packaging(g, a, v))
