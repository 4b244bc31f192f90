// Called by android/aapt.sh: writes the four ayat files of src/main/res/raw (ayats_ar, arabic_indo_pak_asia,
// ayats_bn, ayat_ar_to_bn) for all 6,236 ayats, from the npm package quran-json (dist/quran_bn.json: the
// Arabic text and the Bangla translation), in the samples' shape, into the folder given as argument.
// quran-json has no Bangla pronunciation: ayat_ar_to_bn keeps the sample's entries, else an empty string.
const fs = require('fs');
const path = require('path');
const out = process.argv[2];
const raw = 'src/main/res/raw/';
const read = (f) => JSON.parse(fs.readFileSync(f, 'utf8'));
const write = (name, data) => fs.writeFileSync(path.join(out, name + '.json'),
  JSON.stringify(data, null, 1).replace(/[\u007f-\uffff]/g,
    (c) => '\\u' + c.charCodeAt(0).toString(16).padStart(4, '0')) + '\n');
const suras = read('node_modules/quran-json/dist/quran_bn.json');
const sampleIds = read(raw + 'ayats_ar.json').map((a) => a.id);
const sampleToBn = read(raw + 'ayat_ar_to_bn.json');
const ids = [], ar = [], bn = [], toBn = [];
for (const sura of suras) {
  for (const verse of sura.verses) {
    const id = ids.length + 1;
    const inSample = sampleIds.indexOf(id);
    ids.push({ id: id, sura: sura.id, VerseIDAr: verse.id });
    ar.push({ arabic_indopak_asia: verse.text });
    bn.push({ text: verse.translation });
    toBn.push({ ayat: inSample < 0 ? '' : sampleToBn.data[inSample].ayat });
  }
}
fs.mkdirSync(out, { recursive: true });
const dated = (name, data) => ({ modified_datetime: read(raw + name + '.json').modified_datetime, data: data });
write('ayats_ar', ids);
write('arabic_indo_pak_asia', dated('arabic_indo_pak_asia', ar));
write('ayats_bn', dated('ayats_bn', bn));
write('ayat_ar_to_bn', { modified_datetime: sampleToBn.modified_datetime, data: toBn });
