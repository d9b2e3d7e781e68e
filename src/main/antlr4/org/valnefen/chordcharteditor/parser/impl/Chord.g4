grammar Chord;

@lexer::members {
    // Each directive token is named as its text in upper case, e.g. START_OF_CHORUS.
    private static final java.util.Set<String> DIRECTIVE_NAMES = new java.util.HashSet<>();
    static {
        for (int type = TITLE; type <= EOB; type++)
            DIRECTIVE_NAMES.add(VOCABULARY.getSymbolicName(type).toLowerCase());
    }

    /**
     * A colon ends the text only after a directive name, so "{title: x}" keeps its name while
     * "Chorus: sing" stays one piece of text.
     */
    private boolean isDirectiveName(String text) {
        return DIRECTIVE_NAMES.contains(text);
    }

    /**
     * A directive name is followed by its colon or closing brace; elsewhere, as in "[D]time" at
     * the end of a lyric line, the same word is text.
     */
    private boolean endsDirectiveName() {
        return _input.LA(1) == ':' || _input.LA(1) == '}';
    }

    /** Set while the last token read is a chord: the spaces typed after it start its lyric. */
    private boolean afterChord;

    @Override
    public Token nextToken() {
        Token token = super.nextToken();
        afterChord = token.getType() == CHORD;
        return token;
    }

    /**
     * The spaces from here on are followed by a closing brace, so they end a directive's value
     * instead of belonging to it, as in "{tempo: 120 }".
     */
    private boolean beforeCloseBrace() {
        int i = 1;
        while (_input.LA(i) == ' ' || _input.LA(i) == '\t')
            i++;
        return _input.LA(i) == '}';
    }
}

// A chart is its lines; the last one need not end with a line break.
chordfile : line (NL line)* EOF ;

line : WS? ( directive (WS? directive)* | TEXT* chordGroup* ) WS? FILE_COMMENT? ;

chordGroup : CHORD (WS | TEXT)* ;

directive : OPEN_BRACE WS? ( textDirective | numericDirective | timeSignatureDirective
                           | nonValueDirectiveDef (COLON WS?)? ) CLOSE_BRACE ;

textDirective : textDirectiveType COLON WS? TEXT WS? ;

numericDirective : numericDirectiveType COLON WS? DIGIT WS? ;

timeSignatureDirective : TIME COLON WS? TIME_SIGNATURE WS? ;

nonValueDirectiveDef : startOfChorus | endOfChorus | startOfBridge | endOfBridge | columnBreak
                     | pageBreak | numericDirectiveType | TIME ;

textDirectiveType : title | subtitle | artist | comment | commentItalic | commentBold | COMMENT_BOX
                  | keyDirective | ALBUM | AUTHOR | CAPO | CCLI | COPYRIGHT | FOOTER | HEADER | SECTION
                  | TEXTFONT | CHORDFONT ;

// A text directive whose value is a number, e.g. {ccli: 1234567}, takes the numeric form.
numericDirectiveType : columns | TEXTSIZE | CHORDSIZE | TEMPO | textDirectiveType ;

title : TITLE | T ;
subtitle : SUBTITLE | ST | SU ;
artist : ARTIST | A ;
comment : COMMENT | C ;
commentItalic : COMMENT_ITALIC | CI ;
commentBold : COMMENT_BOLD | CB ;
keyDirective : KEY | K ;
columns : COLUMNS | COL ;
columnBreak : COLUMN_BREAK | COLB ;
pageBreak : NEW_PAGE | NP | NEW_PHYSICAL_PAGE | NPP | PAGE_BREAK | PB ;
startOfChorus : START_OF_CHORUS | SOC ;
endOfChorus : END_OF_CHORUS | EOC ;
startOfBridge : START_OF_BRIDGE | SOB ;
endOfBridge : END_OF_BRIDGE | EOB ;

// Directive names come first: a name wins over text of the same length. TITLE to EOB stay together.
TITLE : 'title' {endsDirectiveName()}? ;
T : 't' {endsDirectiveName()}? ;
SUBTITLE : 'subtitle' {endsDirectiveName()}? ;
ST : 'st' {endsDirectiveName()}? ;
SU : 'su' {endsDirectiveName()}? ;
ARTIST : 'artist' {endsDirectiveName()}? ;
A : 'a' {endsDirectiveName()}? ;
ALBUM : 'album' {endsDirectiveName()}? ;
AUTHOR : 'author' {endsDirectiveName()}? ;
COMMENT : 'comment' {endsDirectiveName()}? ;
C : 'c' {endsDirectiveName()}? ;
COMMENT_ITALIC : 'comment_italic' {endsDirectiveName()}? ;
CI : 'ci' {endsDirectiveName()}? ;
COMMENT_BOLD : 'comment_bold' {endsDirectiveName()}? ;
CB : 'cb' {endsDirectiveName()}? ;
COMMENT_BOX : 'comment_box' {endsDirectiveName()}? ;
KEY : 'key' {endsDirectiveName()}? ;
K : 'k' {endsDirectiveName()}? ;
CAPO : 'capo' {endsDirectiveName()}? ;
CCLI : 'ccli' {endsDirectiveName()}? ;
COPYRIGHT : 'copyright' {endsDirectiveName()}? ;
FOOTER : 'footer' {endsDirectiveName()}? ;
HEADER : 'header' {endsDirectiveName()}? ;
SECTION : 'section' {endsDirectiveName()}? ;
CHORDFONT : 'chordfont' {endsDirectiveName()}? ;
CHORDSIZE : 'chordsize' {endsDirectiveName()}? ;
TEXTFONT : 'textfont' {endsDirectiveName()}? ;
TEXTSIZE : 'textsize' {endsDirectiveName()}? ;
TEMPO : 'tempo' {endsDirectiveName()}? ;
TIME : 'time' {endsDirectiveName()}? ;
COLUMNS : 'columns' {endsDirectiveName()}? ;
COL : 'col' {endsDirectiveName()}? ;
COLUMN_BREAK : 'column_break' {endsDirectiveName()}? ;
COLB : 'colb' {endsDirectiveName()}? ;
NEW_PAGE : 'new_page' {endsDirectiveName()}? ;
NP : 'np' {endsDirectiveName()}? ;
NEW_PHYSICAL_PAGE : 'new_physical_page' {endsDirectiveName()}? ;
NPP : 'npp' {endsDirectiveName()}? ;
PAGE_BREAK : 'page_break' {endsDirectiveName()}? ;
PB : 'pb' {endsDirectiveName()}? ;
START_OF_CHORUS : 'start_of_chorus' {endsDirectiveName()}? ;
SOC : 'soc' {endsDirectiveName()}? ;
END_OF_CHORUS : 'end_of_chorus' {endsDirectiveName()}? ;
EOC : 'eoc' {endsDirectiveName()}? ;
START_OF_BRIDGE : 'start_of_bridge' {endsDirectiveName()}? ;
SOB : 'sob' {endsDirectiveName()}? ;
END_OF_BRIDGE : 'end_of_bridge' {endsDirectiveName()}? ;
EOB : 'eob' {endsDirectiveName()}? ;

OPEN_BRACE : '{' ;
CLOSE_BRACE : '}' ;
COLON : ':' ;
CHORD : '[' ~[\]\r\n]* ']' ;
FILE_COMMENT : '#' ~[\r\n]* ;
NL : '\r'? '\n' ;
WS : [ \t]+ {!afterChord}? ;
TIME_SIGNATURE : [0-9]+ '/' [0-9]+ ;
DIGIT : [0-9]+ ;
// The editor lexer gives this type to input left pending at the end.
// After a chord, a text starts with the spaces typed there, and may be only those spaces.
TEXT : ( {afterChord}? [ \t]+ )? ~[ \t\r\n{}[\]:#]
       ( ~[ \t\r\n{}[\]:] | [ \t] {!beforeCloseBrace()}? | {!isDirectiveName(getText())}? ':' )*
     | {afterChord}? [ \t]+ ;
// Kept for the token vocabulary: a slash is always read as part of TEXT or TIME_SIGNATURE first.
SLASH : '/' ;
