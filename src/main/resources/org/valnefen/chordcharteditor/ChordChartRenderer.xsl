<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns the XML that ChordXMLDocumentBuilder builds from a chart into XSL-FO for Apache FOP. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:fo="http://www.w3.org/1999/XSL/Format">

    <xsl:param name="default-textfont" select="'Arial'"/>
    <xsl:param name="default-textsize" select="14"/>
    <xsl:param name="default-chordfont" select="'Arial'"/>
    <xsl:param name="default-chordsize" select="14"/>
    <xsl:param name="default-tempo" select="'100'"/>
    <xsl:param name="default-timesignature" select="'4/4'"/>
    <xsl:param name="transpose-key" select="''"/>

    <xsl:variable name="directives" select="/root/line/directive"/>
    <xsl:variable name="columns" select="$directives[@name = 'columns' or @name = 'col'][1]/@value"/>

    <!-- The value of the first directive of one of the given names, e.g. '|title|t|'. -->
    <xsl:template name="value-of">
        <xsl:param name="names"/>
        <xsl:value-of select="$directives[contains($names, concat('|', @name, '|'))][@value != ''][1]/@value"/>
    </xsl:template>

    <xsl:template match="/root">
        <fo:root>
            <fo:layout-master-set>
                <fo:simple-page-master master-name="page" page-width="210mm" page-height="297mm"
                                       margin="12mm 15mm 12mm 15mm">
                    <fo:region-body margin-top="8mm" margin-bottom="10mm" column-gap="8mm">
                        <xsl:if test="number($columns) &gt; 1">
                            <xsl:attribute name="column-count"><xsl:value-of select="$columns"/></xsl:attribute>
                        </xsl:if>
                    </fo:region-body>
                    <fo:region-before extent="8mm"/>
                    <fo:region-after extent="8mm"/>
                </fo:simple-page-master>
            </fo:layout-master-set>
            <fo:page-sequence master-reference="page" font-family="{$default-textfont}"
                              font-size="{$default-textsize}pt">
                <fo:static-content flow-name="xsl-region-before">
                    <fo:block font-size="9pt" text-align="center">
                        <xsl:call-template name="value-of"><xsl:with-param name="names" select="'|header|'"/></xsl:call-template>
                    </fo:block>
                </fo:static-content>
                <fo:static-content flow-name="xsl-region-after">
                    <fo:block font-size="8pt" text-align="center" color="#555555">
                        <xsl:call-template name="value-of"><xsl:with-param name="names" select="'|footer|'"/></xsl:call-template>
                    </fo:block>
                    <fo:block font-size="8pt" text-align="center" color="#555555">
                        <xsl:call-template name="value-of"><xsl:with-param name="names" select="'|copyright|'"/></xsl:call-template>
                        <xsl:if test="$directives[@name = 'ccli'][@value != '']">
                            <xsl:text>   CCLI </xsl:text>
                            <xsl:call-template name="value-of"><xsl:with-param name="names" select="'|ccli|'"/></xsl:call-template>
                        </xsl:if>
                    </fo:block>
                </fo:static-content>
                <fo:flow flow-name="xsl-region-body">
                    <xsl:call-template name="song-head"/>
                    <xsl:apply-templates select="line | empty"/>
                    <!-- A chart with no lines still needs a block in the flow. -->
                    <fo:block/>
                </fo:flow>
            </fo:page-sequence>
        </fo:root>
    </xsl:template>

    <xsl:template name="song-head">
        <fo:block font-size="{$default-textsize + 8}pt" font-weight="bold" span="all">
            <xsl:call-template name="value-of"><xsl:with-param name="names" select="'|title|t|'"/></xsl:call-template>
        </fo:block>
        <fo:block font-size="{$default-textsize + 2}pt" span="all">
            <xsl:call-template name="value-of"><xsl:with-param name="names" select="'|subtitle|st|su|'"/></xsl:call-template>
        </fo:block>
        <fo:block font-style="italic" span="all">
            <xsl:call-template name="value-of"><xsl:with-param name="names" select="'|artist|a|'"/></xsl:call-template>
        </fo:block>
        <fo:block font-size="{$default-textsize - 2}pt" span="all">
            <xsl:for-each select="$directives[@name = 'album' or @name = 'author'][@value != '']">
                <xsl:if test="position() &gt; 1"><xsl:text>  ·  </xsl:text></xsl:if>
                <xsl:value-of select="@value"/>
            </xsl:for-each>
        </fo:block>
        <fo:block font-size="{$default-textsize - 2}pt" space-after="4mm" border-bottom="0.5pt solid #888888" span="all"
                  white-space-collapse="false">
            <xsl:text>Key: </xsl:text><xsl:value-of select="$transpose-key"/>
            <xsl:text>    Tempo: </xsl:text><xsl:value-of select="$default-tempo"/>
            <xsl:text>    Time: </xsl:text><xsl:value-of select="$default-timesignature"/>
            <xsl:if test="$directives[@name = 'capo'][@value != '']">
                <xsl:text>    Capo: </xsl:text>
                <xsl:call-template name="value-of"><xsl:with-param name="names" select="'|capo|'"/></xsl:call-template>
            </xsl:if>
        </fo:block>
    </xsl:template>

    <!-- The nearest start or end of a chorus (or bridge) before a line tells whether the line lies inside one. -->
    <xsl:template name="section-style">
        <xsl:variable name="chorus" select="preceding-sibling::line[directive[@name = 'soc' or @name = 'start_of_chorus'
            or @name = 'eoc' or @name = 'end_of_chorus']][1]/directive[@name = 'soc' or @name = 'start_of_chorus']"/>
        <xsl:variable name="bridge" select="preceding-sibling::line[directive[@name = 'sob' or @name = 'start_of_bridge'
            or @name = 'eob' or @name = 'end_of_bridge']][1]/directive[@name = 'sob' or @name = 'start_of_bridge']"/>
        <xsl:choose>
            <xsl:when test="$chorus">
                <xsl:attribute name="margin-left">4mm</xsl:attribute>
                <xsl:attribute name="padding-left">3mm</xsl:attribute>
                <xsl:attribute name="border-left">2pt solid #666666</xsl:attribute>
            </xsl:when>
            <xsl:when test="$bridge">
                <xsl:attribute name="margin-left">4mm</xsl:attribute>
                <xsl:attribute name="padding-left">3mm</xsl:attribute>
                <xsl:attribute name="border-left">1pt dashed #666666</xsl:attribute>
            </xsl:when>
        </xsl:choose>
    </xsl:template>

    <xsl:template match="empty">
        <fo:block>
            <xsl:call-template name="section-style"/>
            <xsl:text>&#160;</xsl:text>
        </fo:block>
    </xsl:template>

    <!-- A lyric line: one table cell a chord, the chord above the start of its lyric. -->
    <xsl:template match="line[chord]">
        <xsl:variable name="has-chords" select="chord[@value != '']"/>
        <fo:block>
            <xsl:call-template name="section-style"/>
            <fo:table table-layout="fixed">
                <xsl:for-each select="chord">
                    <fo:table-column column-width="{@width}"/>
                </xsl:for-each>
                <fo:table-body>
                    <fo:table-row>
                        <xsl:for-each select="chord">
                            <fo:table-cell>
                                <xsl:if test="$has-chords">
                                    <fo:block font-family="{$default-chordfont}" font-size="{$default-chordsize}pt"
                                              font-weight="bold" white-space="pre">
                                        <xsl:value-of select="@value"/>
                                        <xsl:if test="@value = ''"><xsl:text>&#160;</xsl:text></xsl:if>
                                    </fo:block>
                                </xsl:if>
                                <fo:block white-space="pre"><xsl:value-of select="."/></fo:block>
                            </fo:table-cell>
                        </xsl:for-each>
                    </fo:table-row>
                </fo:table-body>
            </fo:table>
        </fo:block>
    </xsl:template>

    <xsl:template match="line">
        <xsl:apply-templates select="directive"/>
    </xsl:template>

    <xsl:template match="directive[@name = 'comment' or @name = 'c']">
        <fo:block background-color="#e6e6e6" padding="1pt 2pt" space-before="2pt" space-after="2pt">
            <xsl:value-of select="@value"/>
        </fo:block>
    </xsl:template>

    <xsl:template match="directive[@name = 'comment_italic' or @name = 'ci']">
        <fo:block font-style="italic" space-before="2pt" space-after="2pt"><xsl:value-of select="@value"/></fo:block>
    </xsl:template>

    <xsl:template match="directive[@name = 'comment_bold' or @name = 'cb']">
        <fo:block font-weight="bold" space-before="2pt" space-after="2pt"><xsl:value-of select="@value"/></fo:block>
    </xsl:template>

    <xsl:template match="directive[@name = 'comment_box']">
        <fo:block border="0.8pt solid black" padding="2pt" space-before="2pt" space-after="2pt">
            <xsl:value-of select="@value"/>
        </fo:block>
    </xsl:template>

    <xsl:template match="directive[@name = 'section']">
        <fo:block font-weight="bold" font-size="{$default-textsize + 2}pt" space-before="4mm" keep-with-next="always">
            <xsl:value-of select="@value"/>
        </fo:block>
    </xsl:template>

    <xsl:template match="directive[@name = 'column_break' or @name = 'colb']">
        <fo:block break-after="column"/>
    </xsl:template>

    <xsl:template match="directive[@name = 'new_page' or @name = 'np' or @name = 'new_physical_page' or @name = 'npp'
                                   or @name = 'page_break' or @name = 'pb']">
        <fo:block break-after="page"/>
    </xsl:template>

    <!-- The head, the foot and the render parameters already use the other directives. -->
    <xsl:template match="directive"/>
</xsl:stylesheet>
