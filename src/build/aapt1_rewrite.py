#!/usr/bin/env python3
"""Helpers of src/build/android-res.sh for Debian's aapt v1.

  aapt1_rewrite.py RESDIR...                       rewrite copies of AAR res/ dirs in place into forms aapt v1 reads
  aapt1_rewrite.py --ids RESDIR OUTDIR             declare every @id/@+id name of RESDIR in OUTDIR/values/ids.xml
  aapt1_rewrite.py --stub ANDROID_ALL FW OUTDIR    res of every android.R entry of API 35 that FW lacks, with its id
"""
import glob, os, re, subprocess, sys

ID_USE = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')
ID_DECL = re.compile(r'<item\b[^>]*\btype="id"[^>]*\bname="([^"]+)"|<item\b[^>]*\bname="([^"]+)"[^>]*\btype="id"')


def xml_files(res):
    return glob.glob(os.path.join(res, '*', '*.xml'))


def write_ids(res, out_file, skip_declared):
    used, declared = set(), set()
    for f in xml_files(res):
        text = open(f, encoding='utf-8').read()
        used.update(ID_USE.findall(text))
        if skip_declared and os.path.basename(os.path.dirname(f)).startswith('values'):
            declared.update(a or b for a, b in ID_DECL.findall(text))
    names = sorted(used - declared)
    if not names:
        return
    os.makedirs(os.path.dirname(out_file), exist_ok=True)
    with open(out_file, 'w', encoding='utf-8') as o:
        o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        o.writelines('  <item type="id" name="%s"/>\n' % n for n in names)
        o.write('</resources>\n')


def rewrite(res):
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value
    for f in xml_files(res):
        text = orig = open(f, encoding='utf-8').read()
        if macros:
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        if text != orig:
            open(f, 'w', encoding='utf-8').write(text)
    write_ids(res, os.path.join(res, 'values', 'aapt1_ids.xml'), True)


STUB_VALUES = {
    'attr': '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
    'color': '<color name="%s">#00000000</color>',
    'dimen': '<dimen name="%s">0dp</dimen>',
    'style': '<style name="%s"/>',
    'string': '<string name="%s">%s</string>',
    'integer': '<integer name="%s">0</integer>',
    'bool': '<bool name="%s">false</bool>',
    'id': '<item type="id" name="%s"/>',
    'drawable': '<drawable name="%s">#00000000</drawable>',
}


def stub(android_all, fw, out):
    present = set()
    dump = subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout
    for t, n in re.findall(r' android:\^?([\w-]+)/([^:\s]+):', dump):
        present.add((t.replace('attr-private', 'attr'), n.replace('.', '_')))
    classes = ['android.R$' + t for t in STUB_VALUES]
    javap = subprocess.run(['javap', '-constants', '-classpath', android_all] + classes,
                           capture_output=True, text=True).stdout
    publics, values = [], []
    kind = None
    for line in javap.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'public static final int (\w+) = (-?\d+);', line)
        if not m or kind is None or (kind, m.group(1)) in present:
            continue
        name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
        publics.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(m.group(2)) & 0xffffffff))
        values.append(STUB_VALUES[kind] % ((name, name) if kind == 'string' else name))
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    for fname, lines in (('public.xml', publics), ('values.xml', values)):
        with open(os.path.join(out, 'values', fname), 'w', encoding='utf-8') as o:
            o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            o.writelines('  %s\n' % l for l in lines)
            o.write('</resources>\n')


if __name__ == '__main__':
    if sys.argv[1] == '--stub':
        stub(*sys.argv[2:5])
    elif sys.argv[1] == '--ids':
        write_ids(sys.argv[2], os.path.join(sys.argv[3], 'values', 'ids.xml'), False)
    else:
        for d in sys.argv[1:]:
            rewrite(d)
