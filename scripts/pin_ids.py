#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every resource that src/main/res defines to the id
that the id tables (public static int NAME = VALUE; under src/main/java) give it, so that aapt keeps
the tables' values. Types no table held before (dimen, style, xml, font) have tables of their own with the
type bytes 0x07, 0x15, 0x16 and 0x09. Anim is type 0x04: aapt v1 always makes attr type 0x01.
Run it after adding resources: python3 scripts/pin_ids.py"""
import glob, os, re, sys
from xml.etree import ElementTree

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src/main/res')
TYPES = {0x04: 'anim', 0x03: 'array', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id',
         0x0d: 'layout', 0x10: 'mipmap', 0x13: 'raw', 0x14: 'string', 0x15: 'style', 0x16: 'xml'}
FIELD = re.compile(r'public\s+static\s+int\s+(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;')
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'attr': 'attr'}


def table_ids():
    ids = {}
    for path in glob.glob(os.path.join(ROOT, 'src/main/java/**/*.java'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if 'public final class' not in text:
            continue
        for name, value in FIELD.findall(text):
            value = int(value, 0)
            kind = TYPES.get((value >> 16) & 0xff) if value >> 24 == 0x7f else None
            if kind:
                ids[(kind, name)] = value
    return ids


def defined():
    """(type, name) of every resource src/main/res defines, and the view ids that only res/ xml files
    declare (@+id/...)."""
    names, layout_ids = set(), set()
    for path in glob.glob(os.path.join(RES, '*/*')):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        name = os.path.basename(path).split('.')[0]
        if folder == 'values':
            if os.path.basename(path) == 'public.xml':
                continue
            for el in ElementTree.parse(path).getroot().iter():
                kind = 'id' if el.tag == 'item' and el.get('type') == 'id' else VALUE_TAGS.get(el.tag)
                if kind and el.get('name') and not el.get('name').startswith('android:'):
                    names.add((kind, el.get('name')))
            continue
        names.add((folder, name))
        if path.endswith('.xml'):
            with open(path, encoding='utf-8') as f:
                layout_ids.update(re.findall(r'@\+id/(\w+)', f.read()))
    return names, layout_ids


def declare_ids(names):
    """aapt v1 accepts a <public> id only when res/values declares it (an @+id in a layout is not
    enough), so the view ids that layouts declare and the tables know go into values/ids.xml."""
    path = os.path.join(RES, 'values/ids.xml')
    if not os.path.exists(path):
        with open(path, 'w', encoding='utf-8') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n')
    with open(path, encoding='utf-8') as f:
        text = f.read()
    add = ''.join(f'    <item name="{n}" type="id" />\n' for n in sorted(names))
    i = text.rindex('</resources>')
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text[:i] + add + text[i:])


def main():
    ids = table_ids()
    names, layout_ids = defined()
    missing = {n for n in layout_ids if ('id', n) in ids and ('id', n) not in names}
    if missing:
        declare_ids(missing)
        names |= {('id', n) for n in missing}
    pins = sorted((ids[key], key) for key in names if key in ids)
    with open(os.path.join(RES, 'values/public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by scripts/pin_ids.py -->\n<resources>\n')
        for value, (kind, name) in pins:
            f.write(f'    <public type="{kind}" name="{name}" id="0x{value:08x}" />\n')
        f.write('</resources>\n')
    print(f'{len(pins)} pinned, {len(missing)} layout ids declared in values/ids.xml', file=sys.stderr)


if __name__ == '__main__':
    main()
