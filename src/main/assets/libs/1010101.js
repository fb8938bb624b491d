// Bet count script of play 1010101 (SSC, any position), loaded by the betting screen's hidden page and
// answering through its "LotteryBet" bridge. Every picked ball is one bet.

// The selection comes as rows split by "|", balls split by "," or spaces.
function bettingAmount(type, balls) {
    var parts = String(balls).split(/[|,\s]+/);
    var count = 0;
    for (var i = 0; i < parts.length; i++) {
        if (parts[i] !== '') {
            count++;
        }
    }
    LotteryBet.showBettingAmount(count);
}

// Picks one ball of the given "|"-split list at random, in one of the play's 5 row(s).
function randomBalls(balls) {
    var list = String(balls).split('|');
    var rows = [];
    for (var i = 0; i < 5; i++) {
        rows.push('');
    }
    rows[Math.floor(Math.random() * 5)] = list[Math.floor(Math.random() * list.length)];
    LotteryBet.showRandomBalls(rows.join('|'));
}
