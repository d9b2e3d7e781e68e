grammar Chord;

@lexer::members {
    private static final java.util.Set<String> DIRECTIVE_NAMES = new java.util.HashSet<>();
    static {
        for (int type = TITLE; type <= EOB; type++)
            DIRECTIVE_NAMES.add(VOCABULARY.getLiteralName(type));
    }

    /**
     * A colon ends the text only after a directive name, so "{title: x}" keeps its name while
     * "Chorus: sing" stays one piece of text.
     */
    private boolean isDirectiveName(String text) {
        return DIRECTIVE_NAMES.contains("'" + text + "'");
    }
}

// A chart is its lines; the last one need not end with a line break.
chordfile : line (NL line)* EOF ;

line : WS? ( directive (WS? directive)* | TEXT* chordGroup* ) WS? FILE_COMMENT? ;

chordGroup : CHORD (WS | TEXT)* ;

directive : OPEN_BRACE WS? ( textDirective | numericDirective | timeSignatureDirective
                           | nonValueDirectiveDef (COLON WS?)? ) CLOSE_BRACE ;

textDirective : textDirectiveType COLON WS? TEXT ;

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
TITLE : 'title' ;
T : 't' ;
SUBTITLE : 'subtitle' ;
ST : 'st' ;
SU : 'su' ;
ARTIST : 'artist' ;
A : 'a' ;
ALBUM : 'album' ;
AUTHOR : 'author' ;
COMMENT : 'comment' ;
C : 'c' ;
COMMENT_ITALIC : 'comment_italic' ;
CI : 'ci' ;
COMMENT_BOLD : 'comment_bold' ;
CB : 'cb' ;
COMMENT_BOX : 'comment_box' ;
KEY : 'key' ;
K : 'k' ;
CAPO : 'capo' ;
CCLI : 'ccli' ;
COPYRIGHT : 'copyright' ;
FOOTER : 'footer' ;
HEADER : 'header' ;
SECTION : 'section' ;
CHORDFONT : 'chordfont' ;
CHORDSIZE : 'chordsize' ;
TEXTFONT : 'textfont' ;
TEXTSIZE : 'textsize' ;
TEMPO : 'tempo' ;
TIME : 'time' ;
COLUMNS : 'columns' ;
COL : 'col' ;
COLUMN_BREAK : 'column_break' ;
COLB : 'colb' ;
NEW_PAGE : 'new_page' ;
NP : 'np' ;
NEW_PHYSICAL_PAGE : 'new_physical_page' ;
NPP : 'npp' ;
PAGE_BREAK : 'page_break' ;
PB : 'pb' ;
START_OF_CHORUS : 'start_of_chorus' ;
SOC : 'soc' ;
END_OF_CHORUS : 'end_of_chorus' ;
EOC : 'eoc' ;
START_OF_BRIDGE : 'start_of_bridge' ;
SOB : 'sob' ;
END_OF_BRIDGE : 'end_of_bridge' ;
EOB : 'eob' ;

OPEN_BRACE : '{' ;
CLOSE_BRACE : '}' ;
COLON : ':' ;
CHORD : '[' ~[\]\r\n]* ']' ;
FILE_COMMENT : '#' ~[\r\n]* ;
NL : '\r'? '\n' ;
WS : [ \t]+ ;
TIME_SIGNATURE : [0-9]+ '/' [0-9]+ ;
DIGIT : [0-9]+ ;
// Token type 58: the editor lexer gives this type to input left pending at the end.
TEXT : ~[ \t\r\n{}[\]:#] ( ~[\r\n{}[\]:] | {!isDirectiveName(getText())}? ':' )* ;
// A lone slash; within text it is part of TEXT.
SLASH : '/' ;
