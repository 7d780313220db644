function y = mfft(x, n)
% MFFT Amplitude spectrum of x from its n-point FFT; text inputs are read as numbers.
if ischar(x), x = str2num(x); end
if ischar(n), n = str2double(n); end
y = abs(fft(x, n));
