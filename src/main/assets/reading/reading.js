// Passage page script: taps go to the bridge the reading screen registers as JSBridgePlugin.
document.addEventListener('click', function (event) {
    var word = event.target.closest('.word');
    if (word) {
        JSBridgePlugin.getMeaningJS(word.getAttribute('data-id'));
        return;
    }
    var sentence = event.target.closest('.sentence');
    if (sentence) {
        JSBridgePlugin.getDetailJS(sentence.getAttribute('data-i'));
    }
});

// Highlights sentence i (the audio's current sentence, or the last one read).
function changeBackgroundColor(i) {
    var spans = document.querySelectorAll('.sentence');
    for (var k = 0; k < spans.length; k++) {
        spans[k].classList.toggle('current', spans[k].getAttribute('data-i') === String(i));
    }
}
