/*
 * Stand-in for the audio natives of AudioNativeUtils (com.prirara.newvideo.creator.save.audio.guard),
 * whose libraries "Cutfmpeg" and "MagicUtils" cannot be had here. Built by the app module's Maven
 * build with the machine's gcc into app/target/native/libCutfmpeg.so (and an empty
 * libMagicUtils.so, the second library AudioNativeUtils loads). Only the natives the app calls are
 * here:
 *   initConfig          nothing to set up; true.
 *   isSupportFileFormat 0 for a PCM WAV file this code can read (8-bit, 16-bit or 32-bit float, any
 *                       rate and channel count), -1 otherwise.
 *   composeAudio        mixes the WAV files of param.audioList into param.outputFileName: each
 *                       item's wavFileName placed at composeStartMs, scaled by audioVolume, at most
 *                       mCutEndMs - mCutStartMs long (a repeat item, already looped by its
 *                       decoder, as long as its file), everything cut at param.durationMs.
 *                       Inputs are resampled linearly to outputSampleRate; the output is 16-bit
 *                       PCM WAV (outputSampleFmt 2) with outputChannels (1 or 2) channels. Sums are
 *                       clipped to 16 bits. Progress goes to dealPercent(state 1, percent) as it
 *                       changes. Returns 0, or -1 when stopped by stopRun or on a bad parameter,
 *                       -2 when the output cannot be written, -3 for an unsupported output format.
 *   stopRun             makes a running composeAudio stop; 0.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static volatile int stop_requested = 0;

typedef struct {
    FILE *file;
    int channels;
    int rate;
    int format; /* 1 unsigned 8-bit, 2 signed 16-bit, 3 float 32-bit */
    int frame_bytes;
    long data_start;
    long data_frames;
} WavInfo;

static uint32_t le32(const unsigned char *b) {
    return (uint32_t) b[0] | ((uint32_t) b[1] << 8) | ((uint32_t) b[2] << 16) | ((uint32_t) b[3] << 24);
}

static uint16_t le16(const unsigned char *b) {
    return (uint16_t) (b[0] | (b[1] << 8));
}

/* Opens path and reads its RIFF chunks up to "data"; 0 on success with the file left open. */
static int wav_open(const char *path, WavInfo *info) {
    unsigned char head[12], chunk[8], fmt[40];
    int have_fmt = 0;
    memset(info, 0, sizeof(*info));
    info->file = fopen(path, "rb");
    if (info->file == NULL) {
        return -1;
    }
    if (fread(head, 1, 12, info->file) != 12 || memcmp(head, "RIFF", 4) != 0 || memcmp(head + 8, "WAVE", 4) != 0) {
        goto fail;
    }
    while (fread(chunk, 1, 8, info->file) == 8) {
        uint32_t size = le32(chunk + 4);
        if (memcmp(chunk, "fmt ", 4) == 0) {
            int tag, bits;
            uint32_t keep = size < sizeof(fmt) ? size : (uint32_t) sizeof(fmt);
            if (size < 16 || fread(fmt, 1, keep, info->file) != keep) {
                goto fail;
            }
            if (size > keep && fseek(info->file, (long) (size - keep), SEEK_CUR) != 0) {
                goto fail;
            }
            tag = le16(fmt);
            info->channels = le16(fmt + 2);
            info->rate = (int) le32(fmt + 4);
            bits = le16(fmt + 14);
            if (tag == 0xFFFE && keep >= 26) {
                tag = le16(fmt + 24); /* WAVE_FORMAT_EXTENSIBLE: the sub-format's first two bytes */
            }
            if (tag == 1 && bits == 8) {
                info->format = 1;
            } else if (tag == 1 && bits == 16) {
                info->format = 2;
            } else if (tag == 3 && bits == 32) {
                info->format = 3;
            } else {
                goto fail;
            }
            if (info->channels < 1 || info->rate < 1) {
                goto fail;
            }
            info->frame_bytes = info->channels * bits / 8;
            have_fmt = 1;
            if (size & 1) {
                fseek(info->file, 1, SEEK_CUR);
            }
        } else if (memcmp(chunk, "data", 4) == 0) {
            long start, end;
            if (!have_fmt) {
                goto fail;
            }
            start = ftell(info->file);
            fseek(info->file, 0, SEEK_END);
            end = ftell(info->file);
            /* A streaming writer may leave the size at 0 or 0xFFFFFFFF: the file's end then counts. */
            if (size != 0 && size != 0xFFFFFFFFu && (long) size <= end - start) {
                end = start + (long) size;
            }
            info->data_start = start;
            info->data_frames = (end - start) / info->frame_bytes;
            fseek(info->file, start, SEEK_SET);
            return 0;
        } else if (fseek(info->file, (long) (size + (size & 1)), SEEK_CUR) != 0) {
            goto fail;
        }
    }
fail:
    fclose(info->file);
    info->file = NULL;
    return -1;
}

/* One input being mixed: a window of its frames as stereo floats, read on demand. */
typedef struct {
    WavInfo wav;
    float volume;
    long out_start;  /* first output frame */
    long out_frames; /* number of output frames it covers */
    double step;     /* input frames per output frame */
    float *window;   /* stereo frames window_first .. window_first + window_count - 1 */
    long window_first;
    long window_count;
    long window_cap;
    unsigned char *raw;
} Source;

static float sample_at(const Source *s, const unsigned char *p, int channel) {
    if (s->wav.format == 1) {
        return ((int) p[channel] - 128) / 128.0f;
    }
    if (s->wav.format == 2) {
        return (int16_t) le16(p + 2 * channel) / 32768.0f;
    }
    {
        float f;
        memcpy(&f, p + 4 * channel, 4);
        return f;
    }
}

/* Makes frames index and index + 1 available in the window (when the file has them). */
static void source_fill(Source *s, long index) {
    long keep, want, got, i;
    if (index >= s->window_first && index + 1 < s->window_first + s->window_count) {
        return;
    }
    if (index >= s->window_first && index < s->window_first + s->window_count) {
        keep = s->window_first + s->window_count - index;
        memmove(s->window, s->window + 2 * (index - s->window_first), (size_t) keep * 2 * sizeof(float));
    } else {
        keep = 0;
        fseek(s->wav.file, s->wav.data_start + index * s->wav.frame_bytes, SEEK_SET);
    }
    s->window_first = index;
    want = s->window_cap - keep;
    if (index + keep + want > s->wav.data_frames) {
        want = s->wav.data_frames - index - keep;
    }
    got = want > 0 ? (long) fread(s->raw, (size_t) s->wav.frame_bytes, (size_t) want, s->wav.file) : 0;
    for (i = 0; i < got; i++) {
        const unsigned char *p = s->raw + i * s->wav.frame_bytes;
        float left = sample_at(s, p, 0);
        float right = s->wav.channels > 1 ? sample_at(s, p, 1) : left;
        s->window[2 * (keep + i)] = left;
        s->window[2 * (keep + i) + 1] = right;
    }
    s->window_count = keep + got;
}

/* Adds output frame out_index of this source, scaled by its volume, to left and right. */
static void source_mix(Source *s, long out_index, float *left, float *right) {
    double position = (out_index - s->out_start) * s->step;
    long index = (long) position;
    float t = (float) (position - index);
    float l0, r0, l1, r1;
    if (index >= s->wav.data_frames) {
        return;
    }
    source_fill(s, index);
    if (index - s->window_first >= s->window_count) {
        return;
    }
    l0 = s->window[2 * (index - s->window_first)];
    r0 = s->window[2 * (index - s->window_first) + 1];
    if (index + 1 - s->window_first < s->window_count) {
        l1 = s->window[2 * (index + 1 - s->window_first)];
        r1 = s->window[2 * (index + 1 - s->window_first) + 1];
    } else {
        l1 = l0;
        r1 = r0;
    }
    *left += (l0 + (l1 - l0) * t) * s->volume;
    *right += (r0 + (r1 - r0) * t) * s->volume;
}

static void put16(unsigned char *b, int value) {
    b[0] = (unsigned char) (value & 0xff);
    b[1] = (unsigned char) ((value >> 8) & 0xff);
}

static void put32(unsigned char *b, uint32_t value) {
    b[0] = (unsigned char) (value & 0xff);
    b[1] = (unsigned char) ((value >> 8) & 0xff);
    b[2] = (unsigned char) ((value >> 16) & 0xff);
    b[3] = (unsigned char) ((value >> 24) & 0xff);
}

static void write_header(FILE *out, int rate, int channels, uint32_t data_bytes) {
    unsigned char h[44];
    memcpy(h, "RIFF", 4);
    put32(h + 4, data_bytes + 36);
    memcpy(h + 8, "WAVEfmt ", 8);
    put32(h + 16, 16);
    put16(h + 20, 1);
    put16(h + 22, channels);
    put32(h + 24, (uint32_t) rate);
    put32(h + 28, (uint32_t) rate * channels * 2);
    put16(h + 32, channels * 2);
    put16(h + 34, 16);
    memcpy(h + 36, "data", 4);
    put32(h + 40, data_bytes);
    fwrite(h, 1, 44, out);
}

static int get_int(JNIEnv *env, jobject obj, jclass cls, const char *name) {
    return (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, cls, name, "I"));
}

static char *get_string(JNIEnv *env, jobject obj, jclass cls, const char *name) {
    jstring value = (jstring) (*env)->GetObjectField(env, obj, (*env)->GetFieldID(env, cls, name, "Ljava/lang/String;"));
    const char *chars;
    char *copy;
    if (value == NULL) {
        return NULL;
    }
    chars = (*env)->GetStringUTFChars(env, value, NULL);
    copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    (*env)->DeleteLocalRef(env, value);
    return copy;
}

JNIEXPORT jboolean JNICALL
Java_com_prirara_newvideo_creator_save_audio_guard_AudioNativeUtils_initConfig(JNIEnv *env, jclass cls, jobject context) {
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL
Java_com_prirara_newvideo_creator_save_audio_guard_AudioNativeUtils_isSupportFileFormat(JNIEnv *env, jobject self, jstring file) {
    WavInfo info;
    const char *path;
    int result;
    if (file == NULL) {
        return -1;
    }
    path = (*env)->GetStringUTFChars(env, file, NULL);
    result = wav_open(path, &info);
    (*env)->ReleaseStringUTFChars(env, file, path);
    if (result == 0) {
        fclose(info.file);
    }
    return result;
}

JNIEXPORT jint JNICALL
Java_com_prirara_newvideo_creator_save_audio_guard_AudioNativeUtils_stopRun(JNIEnv *env, jobject self, jint index) {
    stop_requested = 1;
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_prirara_newvideo_creator_save_audio_guard_AudioNativeUtils_composeAudio(JNIEnv *env, jobject self, jobject param) {
    jclass param_class, list_class, item_class = NULL;
    jmethodID size_method, get_method, deal_percent;
    jobject list;
    char *output_path;
    int rate, channels, sample_fmt, duration_ms, count, i, result = 0, last_percent = -1;
    long total_frames = 0, frame;
    Source *sources;
    FILE *out;
    enum { BLOCK = 4096 };
    unsigned char block[BLOCK * 2 * 2];

    stop_requested = 0;
    if (param == NULL) {
        return -1;
    }
    param_class = (*env)->GetObjectClass(env, param);
    rate = get_int(env, param, param_class, "outputSampleRate");
    channels = get_int(env, param, param_class, "outputChannels");
    sample_fmt = get_int(env, param, param_class, "outputSampleFmt");
    duration_ms = get_int(env, param, param_class, "durationMs");
    if (sample_fmt != 2 || channels < 1 || channels > 2 || rate < 1) {
        return -3;
    }
    list = (*env)->GetObjectField(env, param, (*env)->GetFieldID(env, param_class, "audioList", "Ljava/util/ArrayList;"));
    output_path = get_string(env, param, param_class, "outputFileName");
    if (list == NULL || output_path == NULL) {
        free(output_path);
        return -1;
    }
    list_class = (*env)->FindClass(env, "java/util/List");
    size_method = (*env)->GetMethodID(env, list_class, "size", "()I");
    get_method = (*env)->GetMethodID(env, list_class, "get", "(I)Ljava/lang/Object;");
    deal_percent = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "dealPercent", "(II)V");
    count = (*env)->CallIntMethod(env, list, size_method);
    sources = (Source *) calloc(count > 0 ? (size_t) count : 1, sizeof(Source));

    for (i = 0; i < count; i++) {
        jobject item = (*env)->CallObjectMethod(env, list, get_method, i);
        Source *s = &sources[i];
        char *wav_path;
        int cut_start, cut_end, compose_start;
        jboolean repeat;
        if (item == NULL) {
            continue;
        }
        if (item_class == NULL) {
            item_class = (*env)->GetObjectClass(env, item);
        }
        wav_path = get_string(env, item, item_class, "wavFileName");
        if (wav_path == NULL || wav_open(wav_path, &s->wav) != 0) {
            free(wav_path);
            (*env)->DeleteLocalRef(env, item);
            continue;
        }
        free(wav_path);
        s->volume = (*env)->GetFloatField(env, item, (*env)->GetFieldID(env, item_class, "audioVolume", "F"));
        compose_start = get_int(env, item, item_class, "composeStartMs");
        cut_start = get_int(env, item, item_class, "mCutStartMs");
        cut_end = get_int(env, item, item_class, "mCutEndMs");
        repeat = (*env)->GetBooleanField(env, item, (*env)->GetFieldID(env, item_class, "isRepeat", "Z"));
        s->step = (double) s->wav.rate / rate;
        s->out_start = (long) ((int64_t) (compose_start > 0 ? compose_start : 0) * rate / 1000);
        s->out_frames = (long) (s->wav.data_frames / s->step);
        if (!repeat && cut_end > cut_start) {
            long cut_frames = (long) ((int64_t) (cut_end - cut_start) * rate / 1000);
            if (cut_frames < s->out_frames) {
                s->out_frames = cut_frames;
            }
        }
        s->window_cap = 8192;
        s->window = (float *) malloc((size_t) s->window_cap * 2 * sizeof(float));
        s->raw = (unsigned char *) malloc((size_t) s->window_cap * s->wav.frame_bytes);
        s->window_first = 0;
        s->window_count = 0;
        if (s->out_start + s->out_frames > total_frames) {
            total_frames = s->out_start + s->out_frames;
        }
        (*env)->DeleteLocalRef(env, item);
    }
    /* Without a given length the mix lasts until its latest source ends. */
    if (duration_ms > 0) {
        total_frames = (long) ((int64_t) duration_ms * rate / 1000);
    }

    out = fopen(output_path, "wb");
    if (out == NULL) {
        result = -2;
    } else {
        write_header(out, rate, channels, 0);
        for (frame = 0; frame < total_frames && !stop_requested; frame += BLOCK) {
            long n = total_frames - frame < BLOCK ? total_frames - frame : BLOCK, k;
            int percent;
            for (k = 0; k < n; k++) {
                float left = 0.0f, right = 0.0f;
                long index = frame + k;
                int32_t l, r;
                for (i = 0; i < count; i++) {
                    Source *s = &sources[i];
                    if (s->wav.file != NULL && index >= s->out_start && index < s->out_start + s->out_frames) {
                        source_mix(s, index, &left, &right);
                    }
                }
                left *= 32768.0f;
                right *= 32768.0f;
                l = (int32_t) (left < 0.0f ? left - 0.5f : left + 0.5f);
                r = (int32_t) (right < 0.0f ? right - 0.5f : right + 0.5f);
                l = l > 32767 ? 32767 : (l < -32768 ? -32768 : l);
                r = r > 32767 ? 32767 : (r < -32768 ? -32768 : r);
                if (channels == 2) {
                    put16(block + 4 * k, l);
                    put16(block + 4 * k + 2, r);
                } else {
                    put16(block + 2 * k, (l + r) / 2);
                }
            }
            fwrite(block, (size_t) channels * 2, (size_t) n, out);
            percent = (int) ((frame + n) * 100 / total_frames);
            if (percent != last_percent && deal_percent != NULL) {
                last_percent = percent;
                (*env)->CallVoidMethod(env, self, deal_percent, 1, percent);
            }
        }
        if (stop_requested) {
            result = -1;
        }
        fseek(out, 0, SEEK_SET);
        write_header(out, rate, channels, (uint32_t) ((frame < total_frames ? frame : total_frames) * channels * 2));
        fclose(out);
    }

    for (i = 0; i < count; i++) {
        if (sources[i].wav.file != NULL) {
            fclose(sources[i].wav.file);
        }
        free(sources[i].window);
        free(sources[i].raw);
    }
    free(sources);
    free(output_path);
    return result;
}
