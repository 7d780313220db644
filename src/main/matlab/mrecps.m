function c = mrecps(x)
% MRECPS Real cepstrum of x.
c = real(ifft(log(abs(fft(x)))));
