package audio

/** Audio helper that the recording sheet holds (the first commit calls no member of it, so it has none). */
class AudioHelper
