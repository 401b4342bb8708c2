// Draws the series of a PlantHistoryModel on the page's canvas, as lines or as grouped bars:
// data is a list of {variable, unit, data}, each point a number, [time, value] or {time, value}.
var COLORS = ['#3378FF', '#F5A623', '#2BC48A', '#E5484D', '#8E6CEF', '#00B2CC'];

function pointValue(p) {
    if (typeof p === 'number') return p;
    if (Array.isArray(p)) return Number(p[1]);
    if (p && typeof p === 'object') return Number(p.value);
    return Number(p);
}

function pointLabel(p, i) {
    if (Array.isArray(p)) return String(p[0]);
    if (p && typeof p === 'object' && p.time !== undefined) return String(p.time);
    return String(i + 1);
}

function drawChart(model, kind) {
    var canvas = document.getElementById('chart');
    var ratio = window.devicePixelRatio || 1;
    canvas.width = canvas.clientWidth * ratio;
    canvas.height = canvas.clientHeight * ratio;
    var ctx = canvas.getContext('2d');
    ctx.scale(ratio, ratio);
    var w = canvas.clientWidth, h = canvas.clientHeight, left = 36, bottom = 20, top = 24;
    ctx.clearRect(0, 0, w, h);
    var series = (model && Array.isArray(model.data)) ? model.data : [];
    var max = 0, count = 0;
    series.forEach(function (s) {
        (s.data || []).forEach(function (p) { max = Math.max(max, pointValue(p) || 0); });
        count = Math.max(count, (s.data || []).length);
    });
    if (max <= 0) max = 1;
    ctx.strokeStyle = '#E3E6EB';
    ctx.fillStyle = '#8A8F96';
    for (var g = 0; g <= 4; g++) {
        var y = top + (h - top - bottom) * g / 4;
        ctx.beginPath(); ctx.moveTo(left, y); ctx.lineTo(w, y); ctx.stroke();
        ctx.fillText((max * (4 - g) / 4).toFixed(1), 2, y + 4);
    }
    if (count === 0) {
        ctx.fillText('No data', w / 2 - 16, h / 2);
        return 'empty';
    }
    var step = (w - left) / count;
    series.forEach(function (s, si) {
        var color = COLORS[si % COLORS.length];
        ctx.fillStyle = color; ctx.strokeStyle = color;
        ctx.fillText(s.variable || ('#' + (si + 1)), left + si * 90, 12);
        var points = s.data || [];
        if (kind === 'bar') {
            var bw = step / (series.length + 1);
            points.forEach(function (p, i) {
                var v = pointValue(p) || 0, bh = (h - top - bottom) * v / max;
                ctx.fillRect(left + i * step + si * bw + bw / 2, h - bottom - bh, bw, bh);
            });
        } else {
            ctx.beginPath();
            points.forEach(function (p, i) {
                var x = left + i * step + step / 2, y = h - bottom - (h - top - bottom) * (pointValue(p) || 0) / max;
                if (i === 0) ctx.moveTo(x, y); else ctx.lineTo(x, y);
            });
            ctx.stroke();
        }
    });
    ctx.fillStyle = '#8A8F96';
    var first = series[0] && series[0].data ? series[0].data : [];
    for (var i = 0; i < first.length; i += Math.max(1, Math.ceil(first.length / 6))) {
        ctx.fillText(pointLabel(first[i], i), left + i * step, h - 4);
    }
    return 'ok';
}
