package com.lanrobex.oliveboxclient.net;

import android.media.AudioRecord;
import android.os.Handler;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.util.AudioRecorder;
import com.lanrobex.oliveboxclient.util.FileStreams;
import com.lanrobex.oliveboxclient.util.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

public class AudioStreamer extends Thread {

	private Socket	 socket = null;
    private OutputStream outputStream = null;
	boolean stopRequested = false;
	boolean running = false;
	private Handler handler = null;
    private AudioRecord audioRecord;
	private File recordDir = null;
    final int serverPort = OApplication.setting("audio_port", 5678);
    private String serverHost = OApplication.setting("audio_host", "192.168.1.171");
	
	public AudioStreamer(Handler handler) {
        this.recordDir =  FileStreams.getPublicAppDir(OApplication.getInstance(),  "meeting");
		this.handler = handler;
	}

    public void setServerHost(String host) {
        this.serverHost = host;
    }

	@Override
	public synchronized void start() {
		if (running) {
			stopStreaming();
			try {
				sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		stopRequested = false;
		super.start();
	}

    private boolean initRecorder() {
	    if (null == audioRecord) {
            audioRecord = AudioRecorder.createAudioRecord();
        }

        return null != audioRecord;
    }

    private void releaseRecorder() {
        AudioRecorder.releaseRecord(audioRecord);
    }

	private boolean connectSocket() {
        if (null == socket){
            try {
                socket = new Socket(serverHost, serverPort);
                socket.setSoTimeout(5000);
                outputStream = socket.getOutputStream();
                return true;
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
		return false;
	}

    private void closeSocket() {
        if (null != socket){
            try {
                outputStream.close();
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

	private File getWavFile() {
		File file = null;
		try {
			file = new File(recordDir, FileStreams.generateFileName("wav"));
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	private File createRawFile() {
		File file = null;
		try {
            file = new File(recordDir, FileStreams.generateFileName("raw"));
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	@Override
	public void run() {
		super.run();
        try {
            running = true;

            if (!connectSocket())
                return;

            File rawFile = createRawFile();
            FileOutputStream convertOutputStream = null;
            if (null != rawFile) {
                convertOutputStream = new FileOutputStream(rawFile);
            }

            if (!initRecorder()) {
                if (null != handler)
                    handler.sendEmptyMessage(1);
            }

            audioRecord.startRecording();
            byte[] buffer = new byte[AudioRecorder.bufferSize];
            int readSize = 0;
            while (!stopRequested) {
                readSize = audioRecord.read(buffer, 0, AudioRecorder.bufferSize);
                if (AudioRecord.ERROR_INVALID_OPERATION != readSize){
                    outputStream.write(buffer, 0, readSize);
                    if (null != convertOutputStream) {
                        convertOutputStream.write(buffer, 0, readSize);
                    }
                }
            }

            if (null != convertOutputStream) {
                convertOutputStream.flush();
                convertOutputStream.close();
            }

            releaseRecorder();
            closeSocket();
            running = false;
            AppLog.logInfo( "socket closed");

        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    private void convertRawToWav(File pcmFile) {
        FileStreams.convertPcmToWav(pcmFile, getWavFile(), AudioRecorder.sampleRate,
                AudioRecorder.bufferSize);
        if (null != pcmFile && pcmFile.exists()) {
            pcmFile.delete();
        }
    }
    /**
	 * Stop streaming. Does nothing if streaming is not running.
	 */
	public void stopStreaming() {
		if (running) {
			stopRequested = true;
			try {
				join(5000);
				running = false;
                AppLog.logInfo("shutdown complete");
			} catch (InterruptedException e) {
				e.printStackTrace();
                running = false;
			}

		}
	}
}
