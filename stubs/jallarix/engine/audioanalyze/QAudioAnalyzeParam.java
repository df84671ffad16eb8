/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.audioanalyze;

import jallarix.engine.QEngine;

public class QAudioAnalyzeParam {
    public QEngine engine;
    public String strInnerParamFilePath;
    public String strAudioFilePath;
    public String strOutDataFilePath;
    public int nLen;
    public int nDstAudioLen;
}
